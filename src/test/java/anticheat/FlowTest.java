/*
 * Tests the report pipeline and the commands end to end: alerts, autobans, judgement day, reload,
 * debug, per-check config, level clearing and plugin list hiding. The report helper calls
 * DataStore.report directly, so check logic is skipped and only the counting, alert and punishment
 * path runs.
 */
package anticheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FlowTest extends PluginTest {

	void report(String check, Player player, int times) {
		for (int i = 0; i < times; i++)
			plugin.getDataStore().report(plugin.checksByName.get(check), player);
	}

	/**
	 * Counts the messages that contain the text, so each copy of a repeated message is counted.
	 */
	long count(Player player, String text) {
		return player.received.stream().filter(message -> message.contains(text)).count();
	}

	@Test
	void alertsCommandTogglesAlerts() {
		Player player = player("p1");
		staff.chat("/alerts");
		report("Reach", player, 1);
		assertFalse(alerted("Reach"));
		staff.chat("/alerts");
		report("Reach", player, 1);
		assertTrue(alerted("Reach"));
		server.dispatchCommand(server.console, "alerts");
		assertTrue(server.console.received.get(0).contains("Only players"));
	}

	@Test
	void autobanPunishesUnlessCancelled() {
		// The "none" line in the punish messages must be skipped when broadcasting.
		plugin.getLangFile().getConfig().set("punish-message", Arrays.asList("&c%player% is gone", "none"));
		plugin.getLangFile().saveConfig();
		plugin.getLangFile().reload();
		Player player = player("p1");
		// Twelve reports give only one warning because the player's name stays in the autoban set
		// until the task runs.
		report("Reach", player, 12);
		assertEquals(1, count(staff, "will be banned"));
		// The task is scheduled 100 ticks later, so nothing runs at tick 99 and the punish
		// commands run on the 100th.
		server.tick(99);
		assertTrue(server.consoleCommands.isEmpty());
		server.tick(1);
		assertEquals(Arrays.asList("ban p1 &c(JI) Unfair Advantage! &7(Reach)", "your-command", "as-many-as-you-want-just-follow-format"),
				server.consoleCommands);
		assertEquals(1, count(staff, "\u00A7cp1 is gone"));
		assertEquals(0, count(staff, "none"));

		// After p3's cancel and another 100 ticks the command list stays at three, so neither p2
		// nor the cancelled p3 is punished.
		report("AttackSpeed", player("p2"), 30);
		report("Reach", player("p3"), 10);
		staff.chat("/autoban p3");
		assertEquals(1, count(staff, "You canceled \u00A7cp3"));
		server.tick(100);
		assertEquals(3, server.consoleCommands.size());
		// A second cancel finds nothing queued, and a bare /autoban returns false so that usage is
		// shown.
		staff.chat("/autoban p3");
		assertEquals(1, count(staff, "has no autoban queued"));
		staff.chat("/autoban");
		assertEquals(1, count(staff, "/autoban <player>"));
	}

	@Test
	void judgementDay() throws Exception {
		// With JDay on, reaching the threshold adds p1 to the list instead of sending a warning.
		staff.chat("/jday");
		report("Reach", player("p1"), 10);
		assertEquals(1, count(staff, "was added to the jday list"));
		assertEquals(0, count(staff, "will be banned"));
		assertEquals("Reach", plugin.getJudgementDay().getConfig().getString("p1"));

		// After a restart with JDayConfig set, reports still land on the list.
		plugin.getConfig().set("JDayConfig", true);
		plugin.saveConfig();
		restart();
		report("Fly", player("p2"), 10);
		assertEquals("Fly", plugin.getJudgementDay().getConfig().getString("p2"));
		staff.chat("/jday start");
		// p3 is added after the start, and the expected commands and remaining keys show that only
		// p1 and p2 are punished while p3 stays listed.
		server.tick(21);
		report("Reach", player("p3"), 10);
		server.tick(40);
		assertEquals(Arrays.asList("ban p1 (JDay) Reach", "ban p2 (JDay) Fly"), server.consoleCommands);
		assertEquals(1, count(staff, "p2 \u00A77has been removed permanently"));
		assertEquals(Collections.singleton("p3"), plugin.getJudgementDay().getConfig().getKeys(false));
	}

	@Test
	void reloadAndDebug() {
		// The new prefix must appear on alerts after /ji reload.
		plugin.getLangFile().getConfig().set("prefix", "&e[X] ");
		plugin.getLangFile().saveConfig();
		staff.chat("/ji reload");
		Player player = player("p1");
		report("Reach", player, 2);
		assertTrue(staff.received.get(staff.received.size() - 1).startsWith("\u00A7e[X] "));
		// The three /debug calls cover a player with levels, an online player with none, and an
		// unknown name.
		staff.chat("/debug p1");
		assertEquals(1, count(staff, "Reach: \u00A7cVL2"));
		staff.chat("/debug staff");
		assertEquals(1, count(staff, "has no violations"));
		staff.chat("/debug nobody");
		assertEquals(1, count(staff, "is not online"));
	}

	@Test
	void perCheckConfig() throws Exception {
		// Every check has a top-level config key.
		assertTrue(plugin.getConfig().getKeys(false).containsAll(plugin.checksByName.keySet()));
		assertTrue(plugin.getConfig().getBoolean("Speed.autoban") && !plugin.getConfig().getBoolean("Crits.autoban"));
		plugin.getConfig().set("Reach.enabled", false);
		plugin.getConfig().set("Fly.threshold", 3);
		// Fly's threshold of 3 takes effect, but DoubleClick is expected to keep 50, so its
		// threshold does not follow this setting.
		plugin.getConfig().set("DoubleClick.threshold", 3);
		plugin.saveConfig();
		restart();
		Player player = player("p1");
		report("Reach", player, 1);
		assertFalse(alerted("Reach"));
		report("Fly", player, 3);
		assertEquals(1, count(staff, "will be banned"));
		assertEquals(50, plugin.checksByName.get("DoubleClick").getThreshold());
	}

	@Test
	void checkRunnerClearsNonPersistentLevels() {
		Player player = player("p1");
		// After 1200 ticks DoubleClick's level is gone and Reach's stays at 2, so only DoubleClick
		// is treated as non-persistent here.
		report("DoubleClick", player, 2);
		report("Reach", player, 2);
		server.tick(1200);
		assertNull(plugin.getCounters().get(player).get("DoubleClick"));
		assertEquals(2, (int) plugin.getCounters().get(player).get("Reach"));
	}

	@Test
	void removeFromPluginList() throws Exception {
		// Setting removeFromPluginList and restarting empties the plugin manager's list.
		assertEquals(1, server.getPluginManager().getPlugins().length);
		plugin.getConfig().set("removeFromPluginList", true);
		plugin.saveConfig();
		restart();
		assertEquals(0, server.getPluginManager().getPlugins().length);
	}
}
