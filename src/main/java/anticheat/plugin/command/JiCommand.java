/*
 * Reloads the language file and then the plugin config when given "reload", and otherwise shows
 * usage.
 */
package anticheat.plugin.command;

import anticheat.plugin.AntiCheatPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

// /ji reload: reads lang.yml and config.yml again.
public final class JiCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0 || !args[0].equalsIgnoreCase("reload")) {
			return false;
		}
		AntiCheatPlugin plugin = AntiCheatPlugin.getInstance();
		plugin.getLangFile().reload();
		plugin.reloadConfig();
		// The confirmation is sent only after both reloads, so it goes out with the prefix that
		// getPrefix returns at that point.
		plugin.getChatHandler().send(sender, "&7Reloaded lang.yml and config.yml.");
		return true;
	}
}
