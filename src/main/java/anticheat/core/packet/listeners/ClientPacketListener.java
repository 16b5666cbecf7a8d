/*
 * Turns six kinds of incoming client packets into the plugin's own Bukkit events, so checks can
 * use ordinary event handlers instead of packet code. The constructor registers the packet types
 * with ProtocolLib. onPacketReceiving picks the event class by packet type and fires it through
 * the plugin manager. Arm animation and block placement share PlayerPacketEvent.
 */
package anticheat.core.packet.listeners;

import anticheat.core.events.PacketProcessEvent;
import anticheat.core.events.PlayerActionEvent;
import anticheat.core.events.PlayerCheckEvent;
import anticheat.core.events.PlayerPacketEvent;
import anticheat.core.events.PlayerStateEvent;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class ClientPacketListener extends PacketAdapter {

	public ClientPacketListener(Plugin plugin) {
		super(plugin, PacketType.Play.Client.ENTITY_ACTION, PacketType.Play.Client.KEEP_ALIVE, PacketType.Play.Client.ARM_ANIMATION,
				PacketType.Play.Client.HELD_ITEM_SLOT, PacketType.Play.Client.CUSTOM_PAYLOAD, PacketType.Play.Client.BLOCK_PLACE);
	}

	@Override
	public final void onPacketReceiving(PacketEvent event) {
		Player player = event.getPlayer();
		PacketContainer packet = event.getPacket();
		PacketType packetType = event.getPacketType();

		// Packets with no resolved player are dropped before any event is created.
		if (player == null)
			return;

		// Entity actions pass on only the packet's second integer field. Arm animation, block
		// placement and held item slot pass the raw PacketEvent along. Keep alive and custom
		// payload carry just the player.
		if (packetType == PacketType.Play.Client.ENTITY_ACTION)
			Bukkit.getServer().getPluginManager().callEvent(new PlayerActionEvent(player, packet.getIntegers().read(1)));
		else if (packetType == PacketType.Play.Client.KEEP_ALIVE)
			Bukkit.getServer().getPluginManager().callEvent(new PlayerCheckEvent(player));
		else if (packetType == PacketType.Play.Client.ARM_ANIMATION)
			Bukkit.getServer().getPluginManager().callEvent(new PlayerPacketEvent(event, player));
		else if (packetType == PacketType.Play.Client.HELD_ITEM_SLOT)
			Bukkit.getServer().getPluginManager().callEvent(new PacketProcessEvent(event, player));
		else if (packetType == PacketType.Play.Client.BLOCK_PLACE)
			Bukkit.getServer().getPluginManager().callEvent(new PlayerPacketEvent(event, player));
		else if (packetType == PacketType.Play.Client.CUSTOM_PAYLOAD)
			Bukkit.getServer().getPluginManager().callEvent(new PlayerStateEvent(player));
	}
}
