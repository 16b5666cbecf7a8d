// Stand-in for Bukkit: an entity in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final UUID uuid = UUID.randomUUID();
	private final EntityType type;
	// Stand-in only: where it is, and who rides it.
	public Location location;
	public Entity passenger;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public int getEntityId() {
		return id;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Entity getPassenger() {
		return passenger;
	}

	/**
	 * Compares only the positions, axis by axis with inclusive bounds, where Bukkit grows this
	 * entity's bounding box by x, y and z.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity other : getWorld().getEntities())
			if (other != this && Math.abs(other.location.getX() - location.getX()) <= x
					&& Math.abs(other.location.getY() - location.getY()) <= y && Math.abs(other.location.getZ() - location.getZ()) <= z)
				nearby.add(other);
		return nearby;
	}
}
