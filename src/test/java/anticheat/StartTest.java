/*
 * Drives the enabled plugin through the test server and its packet manager: files and tasks at
 * start-up, the translation of client and server packets into the plugin's events, staff-only
 * alerts with violation counts, combat checks under real timing, the admin gate of /acc, and chat
 * JSON. Results are read from recorded events, counters and players' received messages.
 */
package anticheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anticheat.core.events.PacketMoveEvent;
import anticheat.core.events.PacketProcessEvent;
import anticheat.core.events.PlayerActionEvent;
import anticheat.core.events.PlayerAttackEvent;
import anticheat.core.events.PlayerCheckEvent;
import anticheat.core.events.PlayerPacketEvent;
import anticheat.core.events.PlayerStateEvent;
import anticheat.core.events.UseEntityEvent;
import anticheat.core.events.VelocityEvent;
import anticheat.plugin.check.Check;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.EntityUseAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void enablesWithItsFilesAndDisables() {
		File data = new File(folder, "plugins/JI");
		assertTrue(new File(data, "config.yml").isFile() && new File(data, "jday.yml").isFile());
		assertEquals("&7[&c&lJI&7] ", plugin.getLangFile().getPrefix());
		// Thirty-one checks are expected to be registered by name, so adding or removing a check
		// means updating this number.
		assertEquals(31, plugin.checksByName.size());
		assertEquals(2, server.tasks.size()); // HitAccuracy and the CheckRunner
		server.disablePlugin();
		assertEquals(1, server.tasks.size());
	}

	// Records the plugin's own events.
	static final class Recorder implements Listener {
		/**
		 * Kept in arrival order, so tests can check both the kind and the order of events by
		 * index.
		 */
		final List<Event> events = new ArrayList<>();

		@EventHandler void on(PlayerActionEvent e) { events.add(e); }
		@EventHandler void on(PlayerCheckEvent e) { events.add(e); }
		@EventHandler void on(PlayerPacketEvent e) { events.add(e); }
		@EventHandler void on(PacketProcessEvent e) { events.add(e); }
		@EventHandler void on(PlayerStateEvent e) { events.add(e); }
		@EventHandler void on(UseEntityEvent e) { events.add(e); }
		@EventHandler void on(PlayerAttackEvent e) { events.add(e); }
		@EventHandler void on(PacketMoveEvent e) { events.add(e); }
		@EventHandler void on(VelocityEvent e) { events.add(e); }
	}

	@Test
	void turnsPacketsIntoEvents() {
		Recorder recorder = new Recorder();
		plugin.registerListener(recorder);
		Player player = player("p1");
		Player target = player("p2");
		// The first event must be a PlayerActionEvent whose action is the packet's second integer,
		// 3.
		receive(player, PacketType.Play.Client.ENTITY_ACTION, player.getEntityId(), 3);
		assertEquals(3, ((PlayerActionEvent) recorder.events.get(0)).getAction());
		// These five packets must map, at indexes 1 to 5, to a PlayerCheckEvent,
		// PlayerPacketEvents for the swing and the block place, a PacketProcessEvent for the held
		// slot and a PlayerStateEvent for the custom payload.
		receive(player, PacketType.Play.Client.KEEP_ALIVE);
		receive(player, PacketType.Play.Client.ARM_ANIMATION);
		receive(player, PacketType.Play.Client.BLOCK_PLACE);
		receive(player, PacketType.Play.Client.HELD_ITEM_SLOT);
		receive(player, PacketType.Play.Client.CUSTOM_PAYLOAD);
		assertTrue(recorder.events.get(1) instanceof PlayerCheckEvent && recorder.events.get(2) instanceof PlayerPacketEvent
				&& recorder.events.get(3) instanceof PlayerPacketEvent && recorder.events.get(4) instanceof PacketProcessEvent
				&& recorder.events.get(5) instanceof PlayerStateEvent);
		assertTrue(((PlayerCheckEvent) recorder.events.get(1)).getPlayer() == player && ((PlayerStateEvent) recorder.events.get(5)).getPlayer() == player);

		recorder.events.clear();
		attack(player, target.getEntityId());
		attack(player, 12345);
		assertEquals(2, recorder.events.size());
		assertEquals(target, ((PlayerAttackEvent) recorder.events.get(0)).getTarget());
		// A zombie added to the world's entity list must add exactly one event, a UseEntityEvent.
		Entity zombie = new Entity(EntityType.ZOMBIE, at(1, 64, 1));
		server.world.entities.add(zombie);
		attack(player, zombie.getEntityId());
		assertTrue(recorder.events.get(2) instanceof UseEntityEvent && recorder.events.size() == 3);

		recorder.events.clear();
		PacketContainer look = new PacketContainer(PacketType.Play.Client.LOOK);
		look.getFloat().write(0, 10f).write(1, 45f);
		ProtocolLibrary.getProtocolManager().receiveClientPacket(player, look);
		PacketMoveEvent move = (PacketMoveEvent) recorder.events.get(0);
		assertTrue(move.getPitch() == 45f && move.getYaw() == 10f && move.getX() == 0 && move.getPacketEvent().getPlayer() == player);
		PacketContainer velocity = new PacketContainer(PacketType.Play.Server.ENTITY_VELOCITY);
		// The fields are the entity id, then x, y and z in 1/8000 of a block per tick, so 4000 /
		// 8000 = 0.5 on Y.
		velocity.getIntegers().write(0, player.getEntityId()).write(1, 0).write(2, 4000).write(3, 0);
		ProtocolLibrary.getProtocolManager().sendServerPacket(player, velocity);
		assertEquals(0.5, ((VelocityEvent) recorder.events.get(1)).getVelocity().getY());
	}

	/**
	 * Sends USE_ENTITY with action ATTACK as if from the player; the id need not belong to any
	 * entity.
	 */
	static void attack(Player player, int entityId) {
		PacketContainer packet = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
		packet.getIntegers().write(0, entityId);
		packet.getEntityUseActions().write(0, EntityUseAction.ATTACK);
		ProtocolLibrary.getProtocolManager().receiveClientPacket(player, packet);
	}

	@Test
	void alertsStaffOnly() throws Exception {
		// Replaces the server set up before the test, so that one ji.alerts holder can join before
		// the plugin is enabled and another after.
		server = new CraftServer(folder);
		Player before = server.addPlayer("before", "ji.alerts");
		plugin = (anticheat.plugin.AntiCheatPlugin) server.enablePlugin();
		Player after = server.addPlayer("after", "ji.alerts");
		Player other = server.addPlayer("other");
		Check check = plugin.checksByName.get("AttackSpeed");
		plugin.getDataStore().report(check, other, "25 ap/s");
		plugin.getDataStore().report(check, other, "25 ap/s");
		assertEquals(2, (int) plugin.getCounters().get(other).get("AttackSpeed"));
		assertEquals("\u00A77[\u00A7c\u00A7lJI\u00A77] \u00A7cother \u00A77failed \u00A77[\u00A7cAttackSpeed\u00A77] [\u00A7bVL2\u00A77] 25 ap/s",
				after.received.get(1));
		// The player who joined before enabling also gets both alerts, and the reported player,
		// without ji.alerts, gets none.
		assertEquals(2, before.received.size());
		assertTrue(other.received.isEmpty());
	}

	@Test
	void combatChecksReportTheirInput() throws Exception {
		Player player = player("p1");
		Player target = player("p2");
		// Twenty attacks stay silent; the alert is expected only from an attack sent after the
		// one-second sleep.
		for (int i = 0; i < 20; i++)
			attack(player, target.getEntityId());
		assertFalse(alerted("AttackSpeed"));
		Thread.sleep(1000);
		attack(player, target.getEntityId());
		assertTrue(alerted("AttackSpeed"));

		// HitAccuracy: 250 hits and no miss, judged on the next second
		for (int i = 0; i < 230; i++)
			attack(player, target.getEntityId());
		assertFalse(alerted("HitAccuracy"));
		// Twenty ticks, one second of server time, must pass before the HitAccuracy alert appears.
		server.tick(20);
		assertTrue(alerted("HitAccuracy"));

		// DoubleClick: a gap over 50 ms, then two attacks in the same millisecond, twice (its limit)
		for (int round = 0; round < 10 && !alerted("DoubleClick"); round++) {
			attack(player, target.getEntityId());
			Thread.sleep(60);
			attack(player, target.getEntityId());
			attack(player, target.getEntityId());
		}
		assertTrue(alerted("DoubleClick"));

		// Crits: two hits from the air with no fall behind them
		player.move(at(0.5, 64, 0.5), false);
		player.fallDistance = 1;
		// These damage events go straight to the plugin manager, so only the plugin's Bukkit
		// damage listener sees these hits.
		for (int i = 0; i < 2; i++)
			server.getPluginManager().callEvent(new EntityDamageByEntityEvent(player, target, DamageCause.ENTITY_ATTACK));
		assertTrue(alerted("Crits"));
	}

	@Test
	void accuracyTableForAdminsOnly() {
		Player player = player("p1");
		player.chat("/acc");
		assertTrue(player.received.isEmpty());
		staff.chat("/acc");
		assertTrue(staff.received.get(0).contains("Accuracy") && staff.received.size() == 3);
		staff.chat("/accept");
		// Exactly these two entries must be recorded for the three chats, with /accept kept apart
		// from acc despite the shared prefix.
		assertEquals(Arrays.asList("acc", "accept"), server.consoleCommands);
	}

	@Test
	void regionDataSendsChatJson() {
		Player player = player("p1");
		// RegionData is an inner class, so it is built from a PlayerActionEvent instance, here
		// with action 0.
		PlayerActionEvent.RegionData data = new PlayerActionEvent(player, 0).new RegionData();
		data.addMessage("Hello");
		data.addMessage("\"world\"");
		// The JSON holds an empty first element, then one text object per message in the order
		// added, with the second message's quotes escaped.
		String json = "[\"\",{\"text\":\"Hello\"},{\"text\":\"\\\"world\\\"\"}]";
		assertEquals(json, data.getFormattedMessage());
		// sendTo goes through the player's connection, whose chat packet reaches the player as its
		// raw JSON.
		data.sendTo(player);
		assertEquals(json, player.received.get(0));
	}
}
