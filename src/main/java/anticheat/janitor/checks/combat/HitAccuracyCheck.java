/*
 * Tracks, per player name, hits on other players against left clicks into the air near a visible
 * player. It reports players whose hit percentage meets a configured threshold over a configured
 * number of samples. Packet attack events add hits, cancelled player damage takes them back, and
 * air clicks add misses unless they follow a hit within 100 ms. A repeating task computes accuracy
 * and resets a player's counts once they are reported; otherwise counts keep accumulating until
 * the player quits. The /acc command prints the current counts for every online player.
 */
package anticheat.janitor.checks.combat;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;
import anticheat.core.events.UseEntityEvent;
import anticheat.core.util.Permissions;

import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public final class HitAccuracyCheck extends Check {

    /**
     * All three maps are keyed by player name, and a player's entries are removed from each on
     * quit.
     */
    private HashMap<String, Integer> hitCounts = new HashMap<>();
    private HashMap<String, Integer> missCounts = new HashMap<>();
    private HashMap<String, Long> lastHitTimes = new HashMap<>();

    private int minimumSamples;
    private double accuracyThreshold;

    public HitAccuracyCheck(AntiCheatPlugin janitor) {
        super("HitAccuracy", "HitAccuracy", CheckType.COMBAT, janitor);
        setEnabled(true);
        setThreshold(5);
        ensurePlayerEntries();

        // Both defaults, 75 percent and 250 samples, are written and saved only when the threshold
        // key is absent. The values are read back from the config either way.
        if(!janitor.getConfig().contains(getName() + ".accuracyThreshold")) {
            janitor.getConfig().set(getName() + ".accuracyThreshold", 75);
            janitor.getConfig().set(getName() + ".hitAmount", 250);
            janitor.saveConfig();
        }
        accuracyThreshold = janitor.getConfig().getDouble(getName() + ".accuracyThreshold");
        minimumSamples = janitor.getConfig().getInt(getName() + ".hitAmount");

        // run this check every 1 second
        new BukkitRunnable() {
            @Override
            public void run() {
                for(Player player : Bukkit.getOnlinePlayers()) {
                    if(!hitCounts.containsKey(player.getName())) {
                        hitCounts.put(player.getName(), 0);
                        missCounts.put(player.getName(), 0);
                    }

                    int hit = hitCounts.get(player.getName());
                    int inter = missCounts.get(player.getName());
                    int total = hit + inter;

                    // calculate new percentage of accuracy
                    double percent = Double.NaN;
                    // The percentage stays NaN when there are no samples, so the report test is
                    // skipped. For example, 200 hits and 60 misses give 260 samples and 76.9
                    // percent, which reports under the defaults.
                    if(total > 0)
                        percent = (hit / ((double) total)) * 100;

                    // report the player if the accuracy reaches the threshold over enough samples
                    if(!Double.isNaN(percent))
                        if((percent >= accuracyThreshold) && (total >= minimumSamples) && isEnabled()) {
                            janitor.getDataStore().report(HitAccuracyCheck.this, player, "Accuracy: " + percent + "%");
                            hitCounts.put(player.getName(), 0);
                            missCounts.put(player.getName(), 0);
                            lastHitTimes.put(player.getName(), System.currentTimeMillis());
                        }
                }
            }
        }.runTaskTimer(janitor, 20, 20);
    }

    /**
     * All three entries are reset for any online player missing from any one map. A player who has
     * only hit and miss counts, as created by the timer, therefore loses them on the next call.
     */
    private void ensurePlayerEntries() {
        for(Player player : Bukkit.getOnlinePlayers()) {
            if(!hitCounts.containsKey(player.getName()) || !missCounts.containsKey(player.getName()) || !lastHitTimes.containsKey(player.getName())) {
                hitCounts.put(player.getName(), 0);
                missCounts.put(player.getName(), 0);
                lastHitTimes.put(player.getName(), System.currentTimeMillis());
            }
        }
    }

    @EventHandler
    private void onPlayerJoin(PlayerJoinEvent e) {
        ensurePlayerEntries();
    }

    @EventHandler
    private void onPlayerQuit(PlayerQuitEvent e) {
        hitCounts.remove(e.getPlayer().getName());
        missCounts.remove(e.getPlayer().getName());
        lastHitTimes.remove(e.getPlayer().getName());
    }

    @EventHandler
    private void onPlayerInteract(PlayerInteractEvent e) {
        // Only air left-clicks count as misses, and only when a visible player is within a 5-block
        // box around the clicker.
        if(e.getAction() != Action.LEFT_CLICK_AIR)
            return;

        boolean entityNearby = false;
        for(Entity en : e.getPlayer().getNearbyEntities(5, 5, 5))
            if((en.getType() == EntityType.PLAYER) && e.getPlayer().canSee((Player) en))
                entityNearby = true;

        if(!entityNearby)
            return;

        // Clicks within 100 ms of a recorded hit or cancelled hit are ignored rather than counted
        // as misses.
        if(System.currentTimeMillis() - lastHitTimes.get(e.getPlayer().getName()) <= 100)
            return;

        ensurePlayerEntries();
        Player p = e.getPlayer();
        missCounts.put(p.getName(), missCounts.get(p.getName()) + 1);
    }

    /**
     * HIGHEST priority runs after the lower priorities, so cancellations made there are visible
     * here.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    private void onEntityDamage(EntityDamageByEntityEvent e) {
        if(e.getEntity().getType() != EntityType.PLAYER || e.getDamager().getType() != EntityType.PLAYER)
            return;

        ensurePlayerEntries();
        Player p = (Player) e.getDamager();
        // A cancelled hit undoes the increment from onUseEntity without going below 0, and
        // refreshes the last-hit time.
        if(e.isCancelled()) {
            lastHitTimes.put(p.getName(), System.currentTimeMillis());

            // decrement hit
            int hits = hitCounts.get(p.getName()) - 1;
            if(hits >= 0)
                hitCounts.put(p.getName(), hits);
        }
    }

    @EventHandler
    private void onUseEntity(UseEntityEvent e) {
        // Entries are ensured before the filter so that the lookup below always finds a count.
        ensurePlayerEntries();
        if(e.action != EnumWrappers.EntityUseAction.ATTACK) return;
        if(!(e.entity instanceof Player)) return;
        lastHitTimes.put(e.player.getName(), System.currentTimeMillis());
        hitCounts.put(e.player.getName(), hitCounts.get(e.player.getName()) + 1);
    }

    private String statsFormat = "%-18s%-12s%-12s%-12s";

    @EventHandler
    private void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
        // Only an exact first token of "/acc" matches. Cancelling the event stops the server from
        // handling it as a normal command.
        if(e.getMessage().split(" ")[0].equals("/acc")) {
            if(e.getPlayer().hasPermission(Permissions.ADMIN)) {
                e.setCancelled(true);
                ensurePlayerEntries();
                e.getPlayer().sendMessage(ChatColor.GOLD + String.format(statsFormat, "Player", "Hits", "Misses", "Accuracy"));
                for(Player player : Bukkit.getOnlinePlayers()) {
                    int hit = hitCounts.get(player.getName());
                    int inter = missCounts.get(player.getName());
                    int total = hit + inter;

                    // calculate percentage of accuracy
                    double percent = Double.NaN;
                    if(total > 0)
                        percent = (hit / ((double) total)) * 100;
                    // A NaN percentage, meaning no samples, casts to 0. Any other percentage is
                    // truncated, so 2 hits out of 3 shows 66.
                    e.getPlayer().sendMessage(ChatColor.GOLD + String.format(statsFormat, player.getName(), hit, inter, (int) percent));
                }
            }
        }
    }
}
