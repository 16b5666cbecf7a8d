// Stand-in for ProtocolLib: hands each packet to the listeners of its type.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class ProtocolManager {
	private final List<PacketAdapter> listeners = new ArrayList<>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}

	// As if the client sent it.
	public void receiveClientPacket(Player sender, PacketContainer packet) {
		PacketEvent event = new PacketEvent(sender, packet);
		for (PacketAdapter listener : listeners)
			if (listener.types.contains(packet.getType()))
				listener.onPacketReceiving(event);
	}

	/**
	 * Only matching listeners run; ProtocolLib would also send the packet on to the client.
	 */
	public void sendServerPacket(Player receiver, PacketContainer packet) {
		PacketEvent event = new PacketEvent(receiver, packet);
		for (PacketAdapter listener : listeners)
			if (listener.types.contains(packet.getType()))
				listener.onPacketSending(event);
	}
}
