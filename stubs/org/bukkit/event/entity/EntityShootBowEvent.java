// Stand-in for Bukkit: an entity shot a bow, drawn with a force from 0 to 1.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityShootBowEvent extends Event {
	private final Entity entity;
	private final float force;

	public EntityShootBowEvent(Entity entity, float force) {
		this.entity = entity;
		this.force = force;
	}

	public Entity getEntity() {
		return entity;
	}

	public float getForce() {
		return force;
	}
}
