// Stand-in for Bukkit: an event class's handlers (the stand-in PluginManager keeps them).
package org.bukkit.event;

public class HandlerList {
}
