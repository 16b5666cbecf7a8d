/*
 * Base for every check. It holds the check's names, its category, the owning plugin, and the
 * switches and counts that govern reporting. Subclasses register as Bukkit listeners and call
 * getJanitor().getDataStore().report. CheckSetup.prepare writes the enabled, autoban and threshold
 * keys into config.yml before CheckSetup.load calls onEnable, which reads them back.
 */
package anticheat.plugin.check;

import anticheat.plugin.AntiCheatPlugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

/*
 * A check listens for the events it judges and reports through the plugin's DataStore. Alerts are
 * sent from the limit on; an autoban check that is not monitoring punishes at the threshold.
 */
public abstract class Check implements Listener {
	private final String name;
	private final String displayName;
	private final CheckType type;
	private final AntiCheatPlugin janitor;
	/**
	 * Only enabled, autoban and threshold are read from config in onEnable; monitoring, persistent
	 * and limit change only through their setters.
	 */
	private boolean enabled = true;
	private boolean autoban = false;
	private boolean monitoring = false;
	private boolean persistent = true;
	private int limit = 1;
	private int threshold = 10;

	public Check(String name, String displayName, CheckType type, AntiCheatPlugin janitor) {
		this.name = name;
		this.displayName = displayName;
		this.type = type;
		this.janitor = janitor;
	}

	// Reads the values CheckSetup wrote to config.yml.
	public void onEnable() {
		FileConfiguration config = this.janitor.getConfig();
		// Keys are named after the check, e.g. "Speed.enabled", so two checks sharing a name read
		// the same settings.
		this.enabled = config.getBoolean(this.name + ".enabled");
		this.autoban = config.getBoolean(this.name + ".autoban");
		this.threshold = config.getInt(this.name + ".threshold");
	}

	/**
	 * Depends on monitoring alone: it is true whenever monitoring is off, whatever autoban holds.
	 */
	public final boolean shouldAutoban() {
		return !this.monitoring;
	}

	public final String getName() {
		return this.name;
	}

	public final String getDisplayName() {
		return this.displayName;
	}

	public final CheckType getType() {
		return this.type;
	}

	public final AntiCheatPlugin getJanitor() {
		return this.janitor;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isAutoban() {
		return this.autoban;
	}

	public final void setAutoban(boolean autoban) {
		this.autoban = autoban;
	}

	public final boolean isMonitoring() {
		return this.monitoring;
	}

	public final void setMonitoring(boolean monitoring) {
		this.monitoring = monitoring;
	}

	public final boolean isPersistent() {
		return this.persistent;
	}

	public final void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public final int getLimit() {
		return this.limit;
	}

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final int getThreshold() {
		return this.threshold;
	}

	public final void setThreshold(int threshold) {
		this.threshold = threshold;
	}
}
