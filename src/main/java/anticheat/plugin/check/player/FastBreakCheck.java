/*
 * Flags a player who breaks two blocks less than 150 ms apart, keeping each player's last break
 * time in a map keyed by UUID.
 */
package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public final class FastBreakCheck extends Check {

	private Map<UUID, Long> lastBreaks = new HashMap<>();

	public FastBreakCheck(AntiCheatPlugin janitor) {
		super("FastBreak", "FastBreak", CheckType.PLAYER, janitor);
	}

	@EventHandler
	private void onBlockBreak(BlockBreakEvent e) {
		Player player = e.getPlayer();
		// creative players break blocks at once
		if(player.getAllowFlight())
			return;

		long now = System.currentTimeMillis();
		// put stores the new time and returns the old one, so a first break compares against null
		// and passes. Example: breaks at 1000 and 1100 give 100 < 150 and a "100 ms" report.
		// Players allowed to fly return above, so their breaks never update this time.
		Long last = lastBreaks.put(player.getUniqueId(), now);
		if(last != null && now - last < 150)
			getJanitor().getDataStore().report(this, player, (now - last) + " ms");
	}
}
