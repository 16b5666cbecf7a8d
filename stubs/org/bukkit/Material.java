// Stand-in for Bukkit: the few block kinds the stand-in world is built of.
package org.bukkit;

public enum Material {
	AIR, STONE, WATER, LADDER, VINE;

	public boolean isSolid() {
		return this == STONE;
	}
}
