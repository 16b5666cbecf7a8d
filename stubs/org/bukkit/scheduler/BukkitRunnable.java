// Stand-in for Bukkit: a task the stand-in server runs as it ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private long nextTick = -1;
	private long period;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		schedule(delay, period);
	}

	public void runTaskLater(Plugin plugin, long delay) {
		schedule(delay, 0);
	}

	// The stand-in has one thread: it runs such a task on the next tick.
	public void runTaskAsynchronously(Plugin plugin) {
		schedule(0, 0);
	}

	private void schedule(long delay, long period) {
		CraftServer server = (CraftServer) Bukkit.getServer();
		this.nextTick = server.currentTick + Math.max(1, delay);
		this.period = period;
		server.tasks.add(this);
	}

	public void cancel() {
		if (nextTick < 0)
			throw new IllegalStateException("Not scheduled yet");
		((CraftServer) Bukkit.getServer()).tasks.remove(this);
	}

	// Stand-in only: the server calls this on every tick.
	public void tick(long currentTick) {
		if (currentTick < nextTick)
			return;
		if (period > 0)
			nextTick += period;
		else
			cancel();
		run();
	}
}
