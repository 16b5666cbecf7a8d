/*
 * Measures the horizontal distance of each grounded move and reports any move above 0.8 blocks.
 * With set-back on, that move is cancelled.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class SpeedCheck extends Check {

	public SpeedCheck(AntiCheatPlugin janitor) {
		super("Speed", "Speed", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		// bypass creative or flight, and moves the server made
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		// sprinting on the ground covers well under 0.8 blocks a move
		double distance = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// Airborne moves are not judged. Example: dx 0.6 and dz 0.6 give a hypot of about 0.85 >
		// 0.8, so the move is reported.
		if(player.isOnGround() && distance > 0.8) {
			getJanitor().getDataStore().report(this, player, String.format("%.2f b/m", distance));
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
