/*
 * Sends moves, packets and vehicle events for a fresh player p1 and asserts which movement checks
 * alert. The move helper keeps z at 0.5 and returns the result of player.move. The setback tests
 * treat that result as whether the server accepted the move.
 */
package anticheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MovementChecksTest extends PluginTest {
	Player player;

	@BeforeEach
	void join() {
		player = player("p1");
	}

	boolean move(double x, double y, boolean onGround) {
		return player.move(at(x, y, 0.5), onGround);
	}

	@Test
	void speedAndNoSlow() {
		// The step from 1.3 to 2.5 trips Speed. While blocking, a 0.1 step passes but the 0.4 step
		// to 3 trips NoSlow.
		move(1.3, 64, true);
		assertFalse(alerted("Speed"));
		move(2.5, 64, true);
		assertTrue(alerted("Speed"));
		player.blocking = true;
		move(2.6, 64, true);
		assertFalse(alerted("NoSlow"));
		move(3, 64, true);
		assertTrue(alerted("NoSlow"));
	}

	@Test
	void flyAndGlide() {
		// Five level airborne moves pass and the sixth trips Fly. Then four descents of 0.05 pass
		// and a fifth trips Glide.
		player.location = at(0.5, 66, 0.5);
		for (int i = 0; i < 5; i++)
			move(0.5, 66, false);
		assertFalse(alerted("Fly"));
		move(0.5, 66, false);
		assertTrue(alerted("Fly"));
		for (int i = 1; i <= 4; i++)
			move(0.5, 66 - i * 0.05, false);
		assertFalse(alerted("Glide"));
		move(0.5, 65.75, false);
		assertTrue(alerted("Glide"));
	}

	@Test
	void highJumpAndStep() {
		// Rising to 65.7 from ground at 64.5 passes, 66.1 trips HighJump, and a full-block rise
		// between two ground moves trips Step.
		move(0.5, 64, true);
		move(0.5, 64.5, true);
		move(0.5, 65.7, false);
		assertFalse(alerted("Step") || alerted("HighJump"));
		move(0.5, 66.1, false);
		assertTrue(alerted("HighJump"));
		move(0.5, 65, true);
		move(0.5, 66, true);
		assertTrue(alerted("Step"));
	}

	@Test
	void spiderButNotOnALadder() {
		// A ladder column up to y 69 lets the player climb 4 blocks without tripping Spider. Off
		// the ladder at x 3.5, nine climbs of 0.1 trip it.
		for (int y = 64; y < 70; y++)
			server.world.getBlockAt(0, y, 0).setType(Material.LADDER);
		for (int i = 1; i <= 20; i++)
			move(0.5, 64 + i * 0.2, false);
		assertFalse(alerted("Spider"));
		player.location = at(3.5, 64, 0.5);
		for (int i = 1; i <= 9; i++)
			move(3.5, 64 + i * 0.1, false);
		assertTrue(alerted("Spider"));
	}

	@Test
	void setbackAndExemptions() throws Exception {
		// With setback on, a long move passes before the exemptions are cleared. Afterwards the
		// next long move is refused and the player stays at x 3. Teleporting adds a fresh
		// exemption, so the 3-block move from -3 is accepted.
		plugin.getConfig().set("setback", true);
		plugin.saveConfig();
		restart();
		player = server.addPlayer("p2");
		assertTrue(move(3, 64, true));
		assertFalse(alerted("Speed"));
		plugin.getMoveListener().exemptions.clear();
		assertFalse(move(6, 64, true));
		assertEquals(3, player.getLocation().getX());
		player.teleport(at(-3, 64, 0.5));
		assertTrue(move(0, 64, true));
	}

	@Test
	void noFallAndGroundSpoof() {
		// A one-block drop onto ground passes. From y 70, a ground claim at 69 trips NoFall and a
		// further ground claim trips GroundSpoof.
		player.location = at(0.5, 65, 0.5);
		move(0.5, 64, true);
		move(0.7, 64, true);
		assertFalse(alerted("NoFall") || alerted("GroundSpoof"));
		player.location = at(8.5, 70, 0.5);
		move(8.5, 69, true);
		assertTrue(alerted("NoFall"));
		move(8.6, 69, true);
		assertTrue(alerted("GroundSpoof"));
	}

	@Test
	void jesusButNotSwimming() {
		// Sinking into the two water blocks passes, but claiming ground on the water surface at y
		// 64 trips Jesus.
		server.world.getBlockAt(8, 63, 0).setType(Material.WATER);
		server.world.getBlockAt(8, 62, 0).setType(Material.WATER);
		player.location = at(8.5, 63.5, 0.5);
		move(8.5, 63.4, false);
		assertFalse(alerted("Jesus"));
		move(8.5, 64, true);
		assertTrue(alerted("Jesus"));
	}

	@Test
	void phaseIsSetBack() throws Exception {
		plugin.getConfig().set("setback", true);
		plugin.saveConfig();
		restart();
		player = player("p2");
		// Moves up to x 1.9 stay out of the stone block at x 2. The move to 2.2 enters it, is
		// refused and trips Phase.
		server.world.getBlockAt(2, 64, 0).setType(Material.STONE);
		assertTrue(move(1.2, 64, true) && move(1.9, 64, true));
		assertFalse(move(2.2, 64, true));
		assertTrue(alerted("Phase"));
	}

	@Test
	void sprintWhenStarving() {
		// The same entity action packet alerts Sprint only once the food level is 6.
		receive(player, PacketType.Play.Client.ENTITY_ACTION, player.getEntityId(), 3);
		assertFalse(alerted("Sprint"));
		player.foodLevel = 6;
		receive(player, PacketType.Play.Client.ENTITY_ACTION, player.getEntityId(), 3);
		assertTrue(alerted("Sprint"));
	}

	@Test
	void vehicle() {
		// A boat move of 0.6 on each axis passes, and a 1.5 move along x trips Vehicle.
		Entity boat = new Entity(EntityType.BOAT, at(0.5, 64, 0.5));
		boat.passenger = player;
		server.getPluginManager().callEvent(new VehicleMoveEvent(boat, at(0, 64, 0), at(0.6, 64, 0.6)));
		assertFalse(alerted("Vehicle"));
		server.getPluginManager().callEvent(new VehicleMoveEvent(boat, at(0, 64, 0), at(1.5, 64, 0)));
		assertTrue(alerted("Vehicle"));
	}

	@Test
	void timerAndBlink() throws Exception {
		// Twenty quick flying packets pass and five more trip Timer. One packet after a gap of
		// more than a second then trips Blink.
		for (int i = 0; i < 20; i++)
			receive(player, PacketType.Play.Client.FLYING);
		assertFalse(alerted("Timer") || alerted("Blink"));
		for (int i = 0; i < 5; i++)
			receive(player, PacketType.Play.Client.FLYING);
		assertTrue(alerted("Timer"));
		Thread.sleep(1100);
		receive(player, PacketType.Play.Client.FLYING);
		assertTrue(alerted("Blink"));
	}
}
