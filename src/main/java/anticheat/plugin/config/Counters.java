/*
 * Keeps a map per player UUID from check name to violation level. add raises a level, get reads a
 * player's map, and reset clears one check for every player.
 */
package anticheat.plugin.config;

import anticheat.plugin.check.Check;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

// Violation levels per player, by check name.
public final class Counters {
	private final Map<UUID, Map<String, Integer>> levels = new HashMap<UUID, Map<String, Integer>>();

	/**
	 * A missing level counts as zero, so the first report gives 1 and the second gives 2.
	 */
	public final int add(Player player, Check check) {
		Map<String, Integer> playerLevels = this.get(player);
		Integer level = playerLevels.get(check.getName());
		int next = level == null ? 1 : level + 1;
		playerLevels.put(check.getName(), next);
		return next;
	}

	/**
	 * The map is created on first use, and the stored map itself is returned, so a caller's
	 * changes alter the stored levels.
	 */
	public final Map<String, Integer> get(Player player) {
		if (!this.levels.containsKey(player.getUniqueId())) {
			this.levels.put(player.getUniqueId(), new HashMap<String, Integer>());
		}
		return this.levels.get(player.getUniqueId());
	}

	/**
	 * Only the check's entry is removed, and each player's map stays, possibly empty.
	 */
	public final void reset(Check check) {
		for (Map<String, Integer> playerLevels : this.levels.values()) {
			playerLevels.remove(check.getName());
		}
	}
}
