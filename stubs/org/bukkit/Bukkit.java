// Stand-in for Bukkit: the static door to the one server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static CraftServer server;

	/**
	 * Replaces any earlier server; Bukkit throws once one is set.
	 */
	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players);
	}

	public static Player getPlayer(UUID id) {
		for (Player player : server.players)
			if (player.getUniqueId().equals(id))
				return player;
		return null;
	}

	/**
	 * Exact, case-insensitive match only; Bukkit also falls back to a name-prefix match.
	 */
	public static Player getPlayer(String name) {
		for (Player player : server.players)
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static List<World> getWorlds() {
		return Collections.singletonList(server.world);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static int broadcastMessage(String message) {
		for (Player player : server.players)
			player.sendMessage(message);
		server.console.sendMessage(message);
		return server.players.size();
	}
}
