/*
 * Each test gets a new server rooted in a JUnit temporary folder, the enabled plugin, and a staff
 * player holding ji.alerts and ji.admin. Subclasses place floored players, feed client packets
 * through ProtocolLib's manager, and read alerts from the staff's received messages.
 */
package anticheat;

import anticheat.plugin.AntiCheatPlugin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Starts the plugin in the stand-in server, with a staff player who gets the alerts.
public abstract class PluginTest {
	@TempDir
	protected File folder;
	protected CraftServer server;
	protected AntiCheatPlugin plugin;
	protected Player staff;

	@BeforeEach
	protected void start() throws Exception {
		server = new CraftServer(folder);
		plugin = (AntiCheatPlugin) server.enablePlugin();
		staff = server.addPlayer("staff", "ji.alerts", "ji.admin");
	}

	protected void restart() throws Exception {
		server.disablePlugin();
		start();
	}

	// A player on a stone floor at y 64, past the exemption of its join.
	protected Player player(String name) {
		for (int x = -5; x <= 5; x++)
			for (int z = -5; z <= 5; z++)
				server.world.getBlockAt(x, 63, z).setType(Material.STONE);
		Player player = server.addPlayer(name);
		// clear() empties the whole collection, so this also lifts any exemption another player
		// still had.
		plugin.getMoveListener().exemptions.clear();
		return player;
	}

	protected Location at(double x, double y, double z) {
		return new Location(server.world, x, y, z);
	}

	/**
	 * Fills the integer fields in order, so (id, 3) writes field 0 = id and field 1 = 3.
	 */
	protected void receive(Player player, PacketType type, int... integers) {
		PacketContainer packet = new PacketContainer(type);
		for (int i = 0; i < integers.length; i++)
			packet.getIntegers().write(i, integers[i]);
		ProtocolLibrary.getProtocolManager().receiveClientPacket(player, packet);
	}

	protected boolean alerted(String check) {
		// Looks for the tag an alert puts round a check name, §c before it and §7] after it.
		return staff.received.stream().anyMatch(message -> message.contains("[\u00A7c" + check + "\u00A77]"));
	}
}
