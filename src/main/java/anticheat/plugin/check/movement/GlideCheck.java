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

public final class GlideCheck extends Check {

	/**
	 * Per player: airborne moves in a row that sank by less than 0.1.
	 */
	private Map<UUID, Integer> glideCounts = new HashMap<>();

	public GlideCheck(AntiCheatPlugin janitor) {
		super("Glide", "Glide", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(player.getAllowFlight() || getJanitor().getMoveListener().exemptions.containsKey(player.getUniqueId()))
			return;

		double dy = e.getTo().getY() - e.getFrom().getY();
		int count = 0;
		if(!player.isOnGround() && dy < 0 && dy > -0.1)
			count = glideCounts.getOrDefault(player.getUniqueId(), 0) + 1;
		glideCounts.put(player.getUniqueId(), count);

		// a real fall speeds up past 0.1 a move after a few moves
		if(count > 4) {
			getJanitor().getDataStore().report(this, player, count + " moves");
			if(getJanitor().isSetBack())
				e.setCancelled(true);
		}
	}
}
