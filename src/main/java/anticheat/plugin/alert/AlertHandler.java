/*
 * Fills the language file's alert template for one check result and passes the coloured text to
 * the plugin to send.
 */
package anticheat.plugin.alert;

import anticheat.core.util.ChatUtil;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;

import org.bukkit.entity.Player;

public final class AlertHandler {
	private final AntiCheatPlugin plugin;

	public AlertHandler(AntiCheatPlugin plugin) {
		this.plugin = plugin;
	}

	public final void alert(Check check, Player player, int vl, String info) {
		// The placeholders are replaced one after another, and info goes into %tags%. The & colour
		// codes are translated only after all replacements, so codes inside a player name or info
		// also take effect.
		String text = this.plugin.getLangFile().getAlertsMessage().replace("%player%", player.getName()).replace("%check%", check.getDisplayName())
				.replace("%vl%", String.valueOf(vl)).replace("%tags%", info);
		this.plugin.alert(ChatUtil.color(text));
	}
}
