/*
 * Records each player's height whenever they stand on the ground. On airborne moves it reports
 * when the destination is more than 1.5 blocks above that height, and with set-back on it cancels
 * the move.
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

public final class HighJumpCheck extends Check {

	/**
	 * Per player: the height at which it last stood on the ground.
	 */
	private Map<UUID, Double> groundHeights = new HashMap<>();

	public HighJumpCheck(AntiCheatPlugin janitor) {
		super("HighJump", "HighJump", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		if(player.isOnGround()) {
			// Only grounded moves update the base, so it stays fixed for the whole jump.
			groundHeights.put(player.getUniqueId(), e.getTo().getY());
			return;
		}
		// a jump rises about 1.25 blocks
		double height = e.getTo().getY() - groundHeights.getOrDefault(player.getUniqueId(), e.getFrom().getY());
		if(height > 1.5) {
			getJanitor().getDataStore().report(this, player, String.format("%.2f blocks", height));
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
