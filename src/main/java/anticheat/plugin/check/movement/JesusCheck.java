/*
 * Reports a grounded move whose destination block is air while the block one below is water. With
 * set-back on, the move is cancelled.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class JesusCheck extends Check {

	public JesusCheck(AntiCheatPlugin janitor) {
		super("Jesus", "Jesus", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		// stands on the water instead of swimming in it
		if(player.isOnGround() && e.getTo().clone().add(0, -1, 0).getBlock().getType() == Material.WATER && e.getTo().getBlock().getType() == Material.AIR) {
			// The test reads only two blocks, the one at the destination and the one right under
			// it, and compares their materials for equality.
			getJanitor().getDataStore().report(this, player, "on water");
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
