/*
 * Block tests at a location, each reading only the block that the location itself lies in.
 */
package anticheat.janitor.util;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public final class LocationUtil {

	// Liquid, ladders and vines break a fall.
	public static boolean isInSafeArea(Location location) {
		Block block = location.getBlock();
		return block.isLiquid() || block.getType() == Material.LADDER || block.getType() == Material.VINE;
	}

	public static boolean isAboveSafeArea(Location location) {
		// True for any block at the location that is not air, whatever its kind.
		return location.getBlock().getType() != Material.AIR;
	}
}
