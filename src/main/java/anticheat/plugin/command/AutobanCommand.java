/*
 * Cancels a pending autoban for the named player and tells the sender whether one was waiting.
 */
package anticheat.plugin.command;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.command.chat.ChatHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

// /autoban <player>: cancels the player's queued autoban.
public final class AutobanCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false makes Bukkit print the command's usage text.
		if (args.length == 0) {
			return false;
		}
		AntiCheatPlugin plugin = AntiCheatPlugin.getInstance();
		ChatHandler chat = plugin.getChatHandler();
		// The name must match a queued name exactly as typed. Removing it here makes the delayed
		// punish task find nothing, so it skips the punishment.
		if (plugin.getDataStore().cancelAutoban(args[0])) {
			chat.send(sender, plugin.getLangFile().getAutobanCancelMessage().replace("%player%", args[0]));
		} else {
			chat.send(sender, "&c" + args[0] + " &7has no autoban queued.");
		}
		return true;
	}
}
