/*
 * Tracks which online players receive alerts as a list of UUIDs. The list is seeded from players
 * already online at construction and kept current by join and quit events. toggleAlert switches a
 * player in or out, and getAlertablePlayers turns the stored UUIDs back into Player objects.
 */
package anticheat.core.alerts;

import anticheat.core.util.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public final class AlertManager implements Listener {

	/**
	 * ArrayList.remove by UUID drops only the first matching entry, so a player should appear at
	 * most once for a single removal to take them out.
	 */
	private ArrayList<UUID> alertUuids = new ArrayList<>();

	public AlertManager() {
		// Covers players already connected when the manager is built, since no join event arrives
		// for them.
		for (Player op : Bukkit.getOnlinePlayers()) {
			if (op.hasPermission(Permissions.ALERT_PERMISSION))
				alertUuids.add(op.getUniqueId());
		}
	}

	@EventHandler
	private void onPlayerJoin(PlayerJoinEvent e) {
		if (e.getPlayer().hasPermission(Permissions.ALERT_PERMISSION))
			alertUuids.add(e.getPlayer().getUniqueId());
	}

	@EventHandler
	private void onPlayerQuit(PlayerQuitEvent e) {
		if (isAlertable(e.getPlayer()))
			alertUuids.remove(e.getPlayer().getUniqueId());
	}

	public final boolean isAlertable(Player player) {
		return alertUuids.contains(player.getUniqueId());
	}

	/**
	 * Adds a player not yet listed without checking the alert permission, so toggling can opt in
	 * players that joining would not.
	 */
	public final void toggleAlert(Player player) {
		if (isAlertable(player))
			alertUuids.remove(player.getUniqueId());
		else
			alertUuids.add(player.getUniqueId());
	}

	public final List<Player> getAlertablePlayers() {
		List<Player> alertable = new ArrayList<>();
		for (UUID uuid : alertUuids)
			alertable.add(Bukkit.getPlayer(uuid));
		return alertable;
	}
}
