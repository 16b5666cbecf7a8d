/*
 * Reports a move whose destination block is solid and cancels it when set-back is on.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class PhaseCheck extends Check {

	public PhaseCheck(AntiCheatPlugin janitor) {
		super("Phase", "Phase", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		// walks into a solid block
		if(e.getTo().getBlock().getType().isSolid()) {
			// Only the block containing the destination point is tested, not the full space the
			// player's body takes up.
			getJanitor().getDataStore().report(this, player, "into a block");
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
