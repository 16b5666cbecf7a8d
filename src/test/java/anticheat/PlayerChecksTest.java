/*
 * Fires Bukkit block, inventory, health, interact and bow events, plus a few client packets, for
 * player p1 and asserts which player checks alert.
 */
package anticheat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerChecksTest extends PluginTest {
	Player player;

	@BeforeEach
	void join() {
		player = player("p1");
	}

	void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	void breakAt(int x) {
		call(new BlockBreakEvent(server.world.getBlockAt(x, 64, 0), player));
	}

	void placeBelow() {
		call(new BlockPlaceEvent(server.world.getBlockAt(0, 63, 0), player));
	}

	@Test
	void fastBreakAndNuker() throws Exception {
		// FastBreak skips breaks made while flight is allowed. Without flight, two quick breaks
		// trip it, and a break at x 9 trips Nuker.
		player.allowFlight = true;
		breakAt(1);
		breakAt(2);
		assertFalse(alerted("FastBreak") || alerted("Nuker"));
		player.allowFlight = false;
		breakAt(1);
		breakAt(2);
		assertTrue(alerted("FastBreak"));
		breakAt(9);
		assertTrue(alerted("Nuker"));
	}

	@Test
	void fastPlaceAndScaffold() throws Exception {
		// Pitch 80 looks down and 110 ms exceeds FastPlace's 100 ms, so neither check fires. The
		// third placement, made at once from the at location, trips both.
		player.location = new Location(server.world, 0.5, 64, 0.5, 0, 80);
		placeBelow();
		Thread.sleep(110);
		placeBelow();
		assertFalse(alerted("FastPlace") || alerted("Scaffold"));
		player.location = at(0.5, 64, 0.5);
		placeBelow();
		assertTrue(alerted("FastPlace") && alerted("Scaffold"));
	}

	@Test
	void inventoryAndRegen() {
		// Regen ignores the MAGIC regain, so the second SATIATED regain, right after the first,
		// trips it. The inventory click alerts only once the player is sprinting.
		call(new InventoryClickEvent(player));
		call(new EntityRegainHealthEvent(player, RegainReason.SATIATED));
		call(new EntityRegainHealthEvent(player, RegainReason.MAGIC));
		assertFalse(alerted("Inventory") || alerted("Regen"));
		player.sprinting = true;
		call(new InventoryClickEvent(player));
		call(new EntityRegainHealthEvent(player, RegainReason.SATIATED));
		assertTrue(alerted("Inventory") && alerted("Regen"));
	}

	@Test
	void fastBow() throws Exception {
		// A 550 ms gap between click and shot passes the 500 ms limit, while a shot made at once
		// trips FastBow.
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		Thread.sleep(550);
		call(new EntityShootBowEvent(player, 1f));
		assertFalse(alerted("FastBow"));
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		call(new EntityShootBowEvent(player, 1f));
		assertTrue(alerted("FastBow"));
	}

	@Test
	void badPackets() {
		// Pitch 90 and -90 pass, and only 120 alerts.
		for (float pitch : new float[] {90, -90, 120}) {
			PacketContainer look = new PacketContainer(PacketType.Play.Client.LOOK);
			look.getFloat().write(1, pitch);
			ProtocolLibrary.getProtocolManager().receiveClientPacket(player, look);
			assertTrue(alerted("BadPackets") == (pitch == 120));
		}
		// Clearing staff's messages keeps the pitch alert from counting for the slot assertions
		// below.
		staff.received.clear();
		receive(player, PacketType.Play.Client.HELD_ITEM_SLOT, 1);
		receive(player, PacketType.Play.Client.HELD_ITEM_SLOT, 2);
		assertFalse(alerted("BadPackets"));
		// Switching to the slot already held trips BadPackets.
		receive(player, PacketType.Play.Client.HELD_ITEM_SLOT, 2);
		assertTrue(alerted("BadPackets"));
	}
}
