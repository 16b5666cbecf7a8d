// Stand-in for ProtocolLib: the door to the server's packet listeners.
package com.comphenix.protocol;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;

public final class ProtocolLibrary {

	public static ProtocolManager getProtocolManager() {
		return ((CraftServer) Bukkit.getServer()).protocolManager;
	}
}
