package anticheat.plugin.data;

import anticheat.core.events.VelocityEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/*
 * Keeps players that the server itself moved (join, teleport, knockback) exempt from the movement
 * checks for two seconds.
 */
public final class MoveListener implements Listener {
	public Map<UUID, Long> exemptions = new HashMap<UUID, Long>();

	private void exempt(Player player) {
		this.exemptions.put(player.getUniqueId(), System.currentTimeMillis() + 2000L);
	}

	@EventHandler
	private void onJoin(PlayerJoinEvent e) {
		this.exempt(e.getPlayer());
	}

	@EventHandler
	private void onTeleport(PlayerTeleportEvent e) {
		this.exempt(e.getPlayer());
	}

	@EventHandler
	private void onVelocity(VelocityEvent e) {
		this.exempt(e.getPlayer());
	}

	// Runs before the checks, so an expired exemption no longer covers this move.
	@EventHandler(priority = EventPriority.LOWEST)
	private void onMove(PlayerMoveEvent e) {
		Long until = this.exemptions.get(e.getPlayer().getUniqueId());
		if (until != null && until < System.currentTimeMillis()) {
			this.exemptions.remove(e.getPlayer().getUniqueId());
		}
	}
}
