/*
 * With no argument it flips the plugin's JDay flag and reports the new state. With "start" it
 * begins the judgement day run, and any other argument shows usage.
 */
package anticheat.plugin.command;

import anticheat.plugin.AntiCheatPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

// /jday start: punishes the judgement day list; /jday: turns JDay mode on or off.
public final class JdayCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		AntiCheatPlugin plugin = AntiCheatPlugin.getInstance();
		if (args.length == 0) {
			plugin.setJDay(!plugin.isJDay());
			plugin.getChatHandler().send(sender, plugin.isJDay() ? "&7JDay mode &aon&7." : "&7JDay mode &coff&7.");
			return true;
		}
		// The comparison ignores case, so "START" also works.
		if (!args[0].equalsIgnoreCase("start")) {
			return false;
		}
		plugin.getJudgementDay().startJudgementDay();
		return true;
	}
}
