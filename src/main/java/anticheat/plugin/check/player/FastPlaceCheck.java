/*
 * Flags a player who places two blocks less than 100 ms apart, remembering each player's last
 * placement time by UUID.
 */
package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;

public final class FastPlaceCheck extends Check {

	private Map<UUID, Long> lastPlaces = new HashMap<>();

	public FastPlaceCheck(AntiCheatPlugin janitor) {
		super("FastPlace", "FastPlace", CheckType.PLAYER, janitor);
	}

	@EventHandler
	private void onBlockPlace(BlockPlaceEvent e) {
		long now = System.currentTimeMillis();
		// put returns the previous time while storing now, so a first placement compares against
		// null and passes. Example: placements at 2000 and 2080 give 80 ms, which is reported.
		Long last = lastPlaces.put(e.getPlayer().getUniqueId(), now);
		// the client places at most one block every 4 ticks
		if(last != null && now - last < 100)
			getJanitor().getDataStore().report(this, e.getPlayer(), (now - last) + " ms");
	}
}
