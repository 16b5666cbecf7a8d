/*
 * Counts each player's attacks on other players and reports anyone with more than 19 in a
 * one-second window. Each attack reads the player's stored count and window start, increments the
 * count, evaluates it once the window has passed, and writes the pair back under the player's
 * UUID.
 */
package anticheat.janitor.checks.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;
import anticheat.core.events.UseEntityEvent;
import anticheat.janitor.util.TimeUtil;

import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public final class AttackSpeedCheck extends Check {

    /**
     * Per UUID, the key is the number of attacks in the current window and the value is the
     * window's start time in milliseconds.
     */
    private Map<UUID, Map.Entry<Integer, Long>> clickRecords = new HashMap<>();

    public AttackSpeedCheck(AntiCheatPlugin janitor) {
        super("AttackSpeed", "AttackSpeed", CheckType.COMBAT, janitor);
        setMonitoring(true);
    }

    @EventHandler
    private void onUseEntity(UseEntityEvent e) {
        if(e.action != EnumWrappers.EntityUseAction.ATTACK) return;
        if(!(e.entity instanceof Player)) return;
        Player player = e.player;

        int count = 0;
        long time = System.currentTimeMillis();
        if(clickRecords.containsKey(player.getUniqueId())) {
            count = clickRecords.get(player.getUniqueId()).getKey();
            time = clickRecords.get(player.getUniqueId()).getValue();
        }

        // count attacks and evaluate them once per second
        count++;
        // The first attack only creates the record, so evaluation starts from the second. For
        // example, 20 attacks with the 20th arriving after 1000 ms report "20 ap/s". The attack
        // that triggers evaluation is not carried into the new window.
        if(clickRecords.containsKey(player.getUniqueId())) {
            if(TimeUtil.hasElapsed(time, 1000)) {
                if(count > 19)
                    getJanitor().getDataStore().report(this, player, count + " ap/s");
                count = 0;
                time = System.currentTimeMillis();
            }
        }
        clickRecords.put(player.getUniqueId(), new AbstractMap.SimpleEntry<>(count, time));
    }
}
