// Stand-in for Bukkit: the order of handlers, first to last.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR;
}
