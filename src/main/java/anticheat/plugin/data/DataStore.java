package anticheat.plugin.data;

import anticheat.core.files.LangFile;
import anticheat.core.util.ChatUtil;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/*
 * Takes the reports of the checks: counts the level, alerts from the check's limit on, and
 * punishes an autoban check's player at its threshold, into the judgement day list in JDay mode,
 * else 5 seconds after a warning that /autoban can answer.
 */
public final class DataStore {
	private final Set<String> autobans = new HashSet<String>();

	public final void report(Check check, Player player) {
		this.report(check, player, "");
	}

	public final void report(Check check, Player player, String info) {
		if (!check.isEnabled()) {
			return;
		}
		AntiCheatPlugin plugin = check.getJanitor();
		int level = plugin.getCounters().add(player, check);
		if (level >= check.getLimit()) {
			plugin.getAlertHandler().alert(check, player, level, info);
		}
		if (check.isAutoban() && !check.isMonitoring() && level >= check.getThreshold()) {
			if (plugin.isJDay()) {
				plugin.getJudgementDay().addToJudgement(player.getName(), check.getName());
			} else if (this.autobans.add(player.getName())) {
				this.autoban(plugin, check, player);
			}
		}
	}

	private void autoban(AntiCheatPlugin plugin, final Check check, final Player player) {
		final LangFile lang = plugin.getLangFile();
		plugin.alert(ChatUtil.color(lang.getBanTimerMessage().replace("%player%", player.getName()).replace("%check%", check.getName())));
		new BukkitRunnable() {
			@Override
			public void run() {
				if (!DataStore.this.autobans.remove(player.getName())) {
					return;
				}
				lang.runPunishCommands(player, check);
				for (String line : lang.getPunishMessages()) {
					if (!line.equals("none")) {
						Bukkit.broadcastMessage(ChatUtil.color(line.replace("%player%", player.getName()).replace("%check%", check.getName())));
					}
				}
			}
		}.runTaskLater(plugin, 100L);
	}

	public final boolean cancelAutoban(String player) {
		return this.autobans.remove(player);
	}
}
