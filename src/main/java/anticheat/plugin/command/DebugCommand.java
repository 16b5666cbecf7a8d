/*
 * Lists each check's violation level for an online player, one line per check, or says that the
 * player has none or is offline.
 */
package anticheat.plugin.command;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.command.chat.ChatHandler;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// /debug <player>: lists the player's violation levels.
public final class DebugCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) {
			return false;
		}
		AntiCheatPlugin plugin = AntiCheatPlugin.getInstance();
		ChatHandler chat = plugin.getChatHandler();
		// Only online players are found, and an offline or unknown name gets the message below.
		Player player = Bukkit.getPlayer(args[0]);
		if (player == null) {
			chat.send(sender, "&c" + args[0] + " &7is not online.");
			return true;
		}
		// Counters.get creates and stores an empty map for a player it has not seen, so this
		// lookup never returns null.
		Map<String, Integer> levels = plugin.getCounters().get(player);
		// No return follows, because the loop below simply runs zero times on an empty map.
		if (levels.isEmpty()) {
			chat.send(sender, "&c" + player.getName() + " &7has no violations.");
		}
		for (Map.Entry<String, Integer> level : levels.entrySet()) {
			chat.send(sender, "&7" + level.getKey() + ": &cVL" + level.getValue());
		}
		return true;
	}
}
