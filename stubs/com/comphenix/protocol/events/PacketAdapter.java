// Stand-in for ProtocolLib: a packet listener for some packet types.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
	// Stand-in only: the types it listens for.
	public final List<PacketType> types;

	public PacketAdapter(Plugin plugin, PacketType... types) {
		this.types = Arrays.asList(types);
	}

	public void onPacketReceiving(PacketEvent event) {
	}

	public void onPacketSending(PacketEvent event) {
	}
}
