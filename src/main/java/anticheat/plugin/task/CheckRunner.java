/*
 * Each run clears the violation levels of every non-persistent check for all players, and stop
 * cancels the task.
 */
package anticheat.plugin.task;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;

import org.bukkit.scheduler.BukkitRunnable;

public final class CheckRunner extends BukkitRunnable {
	private final AntiCheatPlugin plugin;

	public CheckRunner(AntiCheatPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		for (Check check : this.plugin.getChecks()) {
			// Persistent checks keep their levels across runs.
			if (!check.isPersistent()) {
				this.plugin.getCounters().reset(check);
			}
		}
	}

	public final void stop() {
		try {
			// Bukkit throws IllegalStateException when cancelling a task that was never scheduled,
			// so stop can be called before scheduling without failing.
			this.cancel();
		} catch (IllegalStateException e) {
			// not scheduled yet
		}
	}
}
