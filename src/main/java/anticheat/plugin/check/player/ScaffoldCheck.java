/*
 * Flags a block placed below the player's position while the player looks less than 45 degrees
 * downward.
 */
package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;

public final class ScaffoldCheck extends Check {

	public ScaffoldCheck(AntiCheatPlugin janitor) {
		super("Scaffold", "Scaffold", CheckType.PLAYER, janitor);
	}

	@EventHandler
	private void onBlockPlace(BlockPlaceEvent e) {
		// Bukkit's pitch grows as the player looks down, with 90 straight down. Example: standing
		// at y 64 and placing at y 63 with pitch 10 is reported as "pitch 10.0".
		Location location = e.getPlayer().getLocation();
		// placing a block under oneself means looking down at it
		if(e.getBlockPlaced().getY() < location.getY() && location.getPitch() < 45)
			getJanitor().getDataStore().report(this, e.getPlayer(), "pitch " + location.getPitch());
	}
}
