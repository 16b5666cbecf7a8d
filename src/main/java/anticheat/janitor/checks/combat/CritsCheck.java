/*
 * Flags melee attacks where Bukkit's fall distance and on-ground flag say the player is falling
 * through the air, but tracked movement shows no descent. Move events build a running descent per
 * player in fallDistances. Damage events compare it with those flags and keep a strike count in
 * fallCounts. Two strikes in a row within a ten-second window cause a report.
 */
package anticheat.janitor.checks.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;
import anticheat.janitor.util.TimeUtil;
import anticheat.janitor.util.LocationUtil;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public final class CritsCheck extends Check {

    private Map<UUID, Map.Entry<Integer, Long>> fallCounts = new HashMap<>();
    /**
     * Holds the downward Y movement accumulated since the player was last on the ground or stopped
     * descending.
     */
    private Map<UUID, Double> fallDistances = new HashMap<>();

    public CritsCheck(AntiCheatPlugin janitor) {
        super("Crits", "Crits", CheckType.COMBAT, janitor);
        setMonitoring(true);
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    private void onEntityDamage(EntityDamageByEntityEvent e) {
        if(!(e.getDamager() instanceof Player))
            return;

        if(!e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK))
            return;

        Player player = (Player) e.getDamager();

        // bypass creative or flight
        if(player.getAllowFlight())
            return;
        if(getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
            return;

        if(LocationUtil.isInSafeArea(player.getLocation()))
            return;

        // also check the location above the player's head
        Location eyeLocation = player.getLocation().clone();
        eyeLocation.add(0, player.getEyeHeight() + 1, 0);
        if(LocationUtil.isAboveSafeArea(eyeLocation))
            return;

        int count = 0;
        long time = System.currentTimeMillis();
        if(fallCounts.containsKey(player.getUniqueId())) {
            count = fallCounts.get(player.getUniqueId()).getKey();
            time = fallCounts.get(player.getUniqueId()).getValue();
        }

        // No entry means no move has been seen yet. Returning here leaves the strike record
        // unchanged.
        if(!fallDistances.containsKey(player.getUniqueId()))
            return;
        double realFallDistance = fallDistances.get(player.getUniqueId());

        // player reports falling while not on ground, but no real descent was tracked
        if((player.getFallDistance() > 0 && !player.isOnGround()) && realFallDistance == 0)
            count++;
        else
            count = 0;

        // The window runs for ten seconds from the stored time. After that the count is cleared
        // before the threshold test, so a strike landing just after expiry is discarded too.
        if(fallCounts.containsKey(player.getUniqueId()))
            if(TimeUtil.hasElapsed(time, 10000)) {
                count = 0;
                time = System.currentTimeMillis();
            }

        // Only two consecutive suspicious hits reach this, because any ordinary hit between them
        // reset the count to 0 above.
        if(count >= 2) {
            count = 0;
            getJanitor().getDataStore().report(this, player);
        }

        fallCounts.put(player.getUniqueId(), new AbstractMap.SimpleEntry<>(count, time));
    }

    @EventHandler
    private void onPlayerMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();

        // Any move on the ground, level or upward resets the value to 0. Only downward moves while
        // airborne add to it, e.g. a move from 70.0 to 69.6 adds 0.4.
        double falling = 0;
        if(!player.isOnGround()) {
            if(e.getFrom().getY() > e.getTo().getY()) {
                if(fallDistances.containsKey(player.getUniqueId()))
                    falling = fallDistances.get(player.getUniqueId());
                falling = falling + (e.getFrom().getY() - e.getTo().getY());
            }
        }
        fallDistances.put(player.getUniqueId(), falling);
    }
}
