/*
 * Sends a sender a message with the plugin's prefix in front, after colour codes in the message
 * are translated.
 */
package anticheat.plugin.command.chat;

import anticheat.core.util.ChatUtil;
import anticheat.plugin.AntiCheatPlugin;

import org.bukkit.command.CommandSender;

public final class ChatHandler {
	private final AntiCheatPlugin plugin;

	public ChatHandler(AntiCheatPlugin plugin) {
		this.plugin = plugin;
	}

	public final void send(CommandSender sender, String message) {
		// Only the message passes through ChatUtil.color, and the prefix is sent as getPrefix
		// returns it.
		sender.sendMessage(this.plugin.getPrefix() + ChatUtil.color(message));
	}
}
