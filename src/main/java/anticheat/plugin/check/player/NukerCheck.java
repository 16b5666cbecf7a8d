/*
 * Flags a block break made from more than six blocks away.
 */
package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public final class NukerCheck extends Check {

	public NukerCheck(AntiCheatPlugin janitor) {
		super("Nuker", "Nuker", CheckType.PLAYER, janitor);
	}

	@EventHandler
	private void onBlockBreak(BlockBreakEvent e) {
		// survival reach is under 5 blocks from the eyes
		double distance = e.getBlock().getLocation().distance(e.getPlayer().getEyeLocation());
		// The distance runs from the block's corner location to the player's eyes. The limit of 6
		// leaves a margin over the reach named above, and a break at exactly 6.00 passes.
		if(distance > 6)
			getJanitor().getDataStore().report(this, e.getPlayer(), String.format("%.2f blocks", distance));
	}
}
