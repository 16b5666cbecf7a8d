/*
 * Converts incoming entity interaction packets into a UseEntityEvent holding the action, the
 * acting player and the target entity. The target is found by matching the packet's entity id
 * against the player's current world.
 */
package anticheat.core.packet.listeners;

import anticheat.core.events.UseEntityEvent;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.google.common.collect.ImmutableList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class UseEntityListener extends PacketAdapter {

	public UseEntityListener(Plugin plugin) {
		super(plugin, PacketType.Play.Client.USE_ENTITY);
	}

	@Override
	public final void onPacketReceiving(PacketEvent event) {
		Player player = event.getPlayer();
		int entityId = event.getPacket().getIntegers().read(0);
		EnumWrappers.EntityUseAction action = null;

		// If the action cannot be read, action stays null and the event is not fired.
		try {
			action = event.getPacket().getEntityUseActions().read(0);
		} catch (Exception ex) {
			// no readable action; the event is not fired
		}

		// Works on a snapshot of the world's entities. A target in another world is not found, and
		// if ids repeat the last match wins.
		ImmutableList<Entity> entities = ImmutableList.copyOf(player.getWorld().getEntities());
		Entity en = null;
		
		for (Entity e : entities) {
			if (e.getEntityId() == entityId)
				en = e; 
		}

		if (en == null || action == null)
			return;

		Bukkit.getPluginManager().callEvent(new UseEntityEvent(action, player, en));
	}
}
