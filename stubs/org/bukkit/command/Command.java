// Stand-in for Bukkit: a command.
package org.bukkit.command;

public abstract class Command {
}
