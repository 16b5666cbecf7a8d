/*
 * Compares the horizontal distance of each move with 0.2 blocks while the player is blocking.
 * Faster moves are reported, and with set-back on they are cancelled.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class NoSlowCheck extends Check {

	public NoSlowCheck(AntiCheatPlugin janitor) {
		super("NoSlow", "NoSlow", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		// blocking with a sword slows a player to a crawl
		double distance = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// Height change is ignored. Example: dx 0.15 and dz 0.2 give hypot 0.25 > 0.2 and a
		// report.
		if(player.isBlocking() && distance > 0.2) {
			getJanitor().getDataStore().report(this, player, String.format("%.2f b/m", distance));
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
