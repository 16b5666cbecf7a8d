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

public final class FlyCheck extends Check {

	/**
	 * Per player: airborne moves in a row that neither rose nor fell.
	 */
	private Map<UUID, Integer> hoverCounts = new HashMap<>();

	public FlyCheck(AntiCheatPlugin janitor) {
		super("Fly", "Fly", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		int count = 0;
		if(!player.isOnGround() && Math.abs(e.getTo().getY() - e.getFrom().getY()) < 0.01)
			count = hoverCounts.getOrDefault(player.getUniqueId(), 0) + 1;
		hoverCounts.put(player.getUniqueId(), count);

		// gravity ends a hover at the top of a jump within a move or two
		if(count > 5) {
			getJanitor().getDataStore().report(this, player, count + " moves");
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
