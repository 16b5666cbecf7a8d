// Stand-in for Bukkit: a world of blocks and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	// Stand-in only: the entities in the world, players among them.
	public final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}
}
