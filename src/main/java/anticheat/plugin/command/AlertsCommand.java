/*
 * Toggles whether the sending player receives alerts and replies with the new state; a console
 * sender only gets an error.
 */
package anticheat.plugin.command;

import anticheat.core.alerts.AlertManager;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.command.chat.ChatHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// /alerts: turns the sender's alerts off or on.
public final class AlertsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		ChatHandler chat = AntiCheatPlugin.getInstance().getChatHandler();
		// Returning true after the error stops Bukkit from also printing the command's usage text.
		if (!(sender instanceof Player)) {
			chat.send(sender, "&cOnly players can receive alerts.");
			return true;
		}
		AlertManager alerts = AntiCheatPlugin.getInstance().getAlertManager();
		// The reply reads the state back after toggling, so it reports the setting now in effect.
		alerts.toggleAlert((Player) sender);
		chat.send(sender, alerts.isAlertable((Player) sender) ? "&7Alerts &aenabled&7." : "&7Alerts &cdisabled&7.");
		return true;
	}
}
