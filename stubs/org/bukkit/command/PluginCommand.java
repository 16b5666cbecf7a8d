// Stand-in for Bukkit: a command from plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;
	// Stand-in only: from plugin.yml.
	public final String permission;
	public final String usage;

	public PluginCommand(String permission, String usage) {
		this.permission = permission;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
