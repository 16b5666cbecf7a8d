/*
 * Counts airborne moves in a row that gain height while the destination block is neither a ladder
 * nor a vine. Once the run passes 8, every further such move reports, and with set-back on it is
 * cancelled.
 */
package anticheat.plugin.check.movement;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class SpiderCheck extends Check {

	/**
	 * Per player: airborne moves in a row that rose, away from ladders and vines.
	 */
	private Map<UUID, Integer> climbCounts = new HashMap<>();

	public SpiderCheck(AntiCheatPlugin janitor) {
		super("Spider", "Spider", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		// Only the block at the destination is tested, so a ladder or vine in a neighbouring block
		// does not exempt the move.
		Material feet = e.getTo().getBlock().getType();
		int count = 0;
		if(!player.isOnGround() && e.getTo().getY() > e.getFrom().getY() && feet != Material.LADDER && feet != Material.VINE)
			count = climbCounts.getOrDefault(player.getUniqueId(), 0) + 1;
		// Storing 0 on any other move ends the run. Example: nine rising airborne moves give count
		// 9 > 8 and a report.
		climbCounts.put(player.getUniqueId(), count);

		// a jump rises for about 6 moves
		if(count > 8) {
			getJanitor().getDataStore().report(this, player, count + " moves");
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
