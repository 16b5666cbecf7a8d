// Stand-in for Bukkit: kinds of entity.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, BOAT;
}
