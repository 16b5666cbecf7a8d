// Stand-in for Bukkit: the server a plugin runs in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	String getServerId();

	PluginManager getPluginManager();
}
