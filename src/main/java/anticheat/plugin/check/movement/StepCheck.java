/*
 * Reports a move that rises more than 0.6 blocks while the player was grounded on the previous
 * move and is grounded now. With set-back on, the move is cancelled.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class StepCheck extends Check {

	private Map<UUID, Boolean> onGround = new HashMap<>();

	public StepCheck(AntiCheatPlugin janitor) {
		super("Step", "Step", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		// Read before the put, so it holds the ground state from the previous move. A player's
		// first move counts as airborne and is never judged.
		boolean wasOnGround = onGround.getOrDefault(player.getUniqueId(), false);
		onGround.put(player.getUniqueId(), player.isOnGround());
		// walking climbs half a block at most; a full block takes a jump
		double dy = e.getTo().getY() - e.getFrom().getY();
		// Example: a grounded player moving up a full block to another grounded spot gives dy 1.0
		// > 0.6 and a report.
		if(wasOnGround && player.isOnGround() && dy > 0.6) {
			getJanitor().getDataStore().report(this, player, String.format("%.2f blocks", dy));
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
