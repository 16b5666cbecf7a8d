/*
 * Detects a third attack on a player that lands in the same millisecond as the second, after a
 * first gap longer than 50 ms. A two-slot array per UUID passes through three states: empty,
 * holding the first timestamp, and holding the first gap plus the second timestamp. The third
 * attack evaluates the pattern and clears the state.
 */
package anticheat.janitor.checks.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;
import anticheat.core.events.UseEntityEvent;

import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public final class DoubleClickCheck extends Check {

    public DoubleClickCheck(AntiCheatPlugin janitor) {
        super("DoubleClick", "DoubleClick", CheckType.COMBAT, janitor);
        setPersistent(false);
        setLimit(2);
        setThreshold(50);
    }

    // intentionally does nothing
    @Override
    public void onEnable() {}

    /**
     * Slot 0 holds the first attack time, then the gap in ms to the second attack. Slot 1 holds
     * the second attack time. A value of 0 marks an empty slot.
     */
    private Map<UUID, Long[]> clickTimes = new HashMap<>();

    @EventHandler
    private void onUseEntity(UseEntityEvent e) {
        if(e.action != EnumWrappers.EntityUseAction.ATTACK) return;
        if(!(e.entity instanceof Player)) return;
        Player damager = e.player;

        Long first = 0L, second = 0L;
        if(clickTimes.containsKey(damager.getUniqueId())) {
            first = clickTimes.get(damager.getUniqueId())[0];
            second = clickTimes.get(damager.getUniqueId())[1];
        }
        // Trace: attacks at 1000, 1100 and 1100 give [1000,0], then [100,1100], then gaps of 100
        // and 0, which reports. If the first gap is 0, slot 0 stays 0 and the next attack is
        // treated as a first click again.
        if(first == 0)
            first = System.currentTimeMillis();
        else if(second == 0)
        {
            second = System.currentTimeMillis();
            first = System.currentTimeMillis() - first; // store difference between times
        } else {
            second = System.currentTimeMillis() - second; // store difference between times

            // report when the first gap is above 50 ms and the second gap is zero
            if(first > 50 && second == 0)
                getJanitor().getDataStore().report(this, damager);

            // reset values to be fresh
            first = 0L;
            second = 0L;
        }
        clickTimes.put(damager.getUniqueId(), new Long[] {first, second});
    }
}
