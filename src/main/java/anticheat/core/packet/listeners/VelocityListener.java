/*
 * Fires a VelocityEvent with the packet's x, y and z as a Vector for outgoing entity velocity
 * packets aimed at an online player. Events are throttled per player by the time of the previous
 * packet.
 */
package anticheat.core.packet.listeners;

import anticheat.core.packet.wrappers.EntityVelocityWrapper;
import anticheat.core.events.VelocityEvent;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public final class VelocityListener extends PacketAdapter {

	public VelocityListener(Plugin plugin) {
		super(plugin, PacketType.Play.Server.ENTITY_VELOCITY);
	}

	private Map<UUID, Long> lastVelocityTimes = new HashMap<>();

	@Override
	public final void onPacketSending(PacketEvent e) {

		EntityVelocityWrapper vel = new EntityVelocityWrapper(e.getPacket());
		Player selectedPlayer = null;
		// Scans every world. If ids repeat, the last matching player is used.
		for (World world : Bukkit.getWorlds()) {
			for (Entity en : world.getEntities()) {
				if (en instanceof Player) {
					if (en.getEntityId() == vel.getEntityId()) {
						selectedPlayer = (Player) en;
					}
				}
			}
		}
		if (selectedPlayer != null) {

			if (!lastVelocityTimes.containsKey(selectedPlayer.getUniqueId())) {
				// Seeding with 0 makes the first gap equal the current epoch time, so a player's
				// first packet always fires.
				lastVelocityTimes.put(selectedPlayer.getUniqueId(), 0L);
			}
			
			long lastUpdate = System.currentTimeMillis() - lastVelocityTimes.get(selectedPlayer.getUniqueId());
			
			// The time is stored even when the event is skipped. Packets at 1000, 1003 and 1006 ms
			// fire only at 1000, and one at 1012 (gap 6) fires again.
			lastVelocityTimes.put(selectedPlayer.getUniqueId(), System.currentTimeMillis());
			
			// The map is keyed by the player the velocity is for, not by the receiver. Copies for
			// the same player sent within 5 ms of each other therefore yield one event.
			if (lastUpdate > 5) {
				Vector vec = new Vector(vel.getVelocityX(), vel.getVelocityY(), vel.getVelocityZ());
				VelocityEvent velocityEvent = new VelocityEvent(selectedPlayer, vec);
				Bukkit.getPluginManager().callEvent(velocityEvent);
			}

		}
		

	}

}
