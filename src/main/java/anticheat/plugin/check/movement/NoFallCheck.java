/*
 * Reports a move in which the player counts as on the ground while descending and the block below
 * the destination is air. With set-back on, the move is cancelled.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class NoFallCheck extends Check {

	public NoFallCheck(AntiCheatPlugin janitor) {
		super("NoFall", "NoFall", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		// claims the ground while still falling through air, which skips fall damage
		if(player.isOnGround() && e.getTo().getY() < e.getFrom().getY() && e.getTo().clone().add(0, -1, 0).getBlock().getType() == Material.AIR) {
			// Differs from GroundSpoofCheck only in the height test: this one fires when to.y <
			// from.y, and that one when to.y >= from.y, so one move cannot trigger both.
			getJanitor().getDataStore().report(this, player, "falling");
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
