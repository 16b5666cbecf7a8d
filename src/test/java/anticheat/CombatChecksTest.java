/*
 * Drives the combat checks through client and server packets and asserts which checks alert. Each
 * test starts with attacker p1 and target p2.
 */
package anticheat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.EntityUseAction;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatChecksTest extends PluginTest {
	Player player;
	Player target;

	@BeforeEach
	void join() {
		player = player("p1");
		target = player("p2");
	}

	/**
	 * Sends a swing and then an attack packet on the target, as a client does for one hit.
	 */
	void swingAndAttack() {
		receive(player, PacketType.Play.Client.ARM_ANIMATION);
		PacketContainer packet = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
		packet.getIntegers().write(0, target.getEntityId());
		packet.getEntityUseActions().write(0, EntityUseAction.ATTACK);
		ProtocolLibrary.getProtocolManager().receiveClientPacket(player, packet);
	}

	@Test
	void reach() {
		// Moving the target from x 2.5 to x 5.5 is the only change, and it turns the same hit into
		// a Reach alert.
		target.location = at(2.5, 64, 0.5);
		swingAndAttack();
		assertFalse(alerted("Reach"));
		target.location = at(5.5, 64, 0.5);
		swingAndAttack();
		assertTrue(alerted("Reach"));
	}

	@Test
	void killAuraAndAutoClicker() throws Exception {
		// Ten normal swing-and-hit pairs must not alert, and then fifteen swings with no hit trip
		// AutoClicker.
		for (int i = 0; i < 10; i++)
			swingAndAttack();
		assertFalse(alerted("KillAura") || alerted("AutoClicker"));
		for (int i = 0; i < 15; i++)
			receive(player, PacketType.Play.Client.ARM_ANIMATION);
		assertTrue(alerted("AutoClicker"));
		// After a short wait, StartTest.attack is expected to trip KillAura.
		Thread.sleep(150);
		StartTest.attack(player, target.getEntityId());
		assertTrue(alerted("KillAura"));
	}

	@Test
	void velocity() throws Exception {
		// Each pass sends a velocity packet whose third integer, the vertical velocity in 1/8000
		// block per tick, is 3400, about 0.425. With rise 0.4 the player moves up and nothing
		// alerts. With rise 0 the player stays on the ground and Velocity alerts.
		for (double rise : new double[] {0.4, 0}) {
			PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_VELOCITY);
			packet.getIntegers().write(0, player.getEntityId()).write(2, 3400);
			ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
			for (int i = 0; i < 5; i++)
				player.move(at(0.5, 64 + rise, 0.5), rise == 0);
			assertTrue(alerted("Velocity") == (rise == 0));
			Thread.sleep(10);
		}
	}
}
