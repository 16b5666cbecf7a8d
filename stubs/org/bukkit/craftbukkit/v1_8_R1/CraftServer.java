// Stand-in for the Minecraft server (see README): one world, its players, the plugin commands, the
// scheduler's ticks and the ProtocolLib plugin. Its public fields and methods beyond Server are the
// host's, for tests and the launcher.
package org.bukkit.craftbukkit.v1_8_R1;

import com.comphenix.protocol.ProtocolManager;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public final class CraftServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final File folder;
	public final World world = new World();
	public final List<Player> players = new ArrayList<>();
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final List<String> consoleCommands = new ArrayList<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public final ProtocolManager protocolManager = new ProtocolManager();
	public long currentTick;
	public JavaPlugin plugin;

	public CraftServer(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	@Override
	public String getServerId() {
		return "unnamed";
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Loads the plugin named by plugin.yml on the class path, with its commands, and enables it.
	@SuppressWarnings("unchecked")
	public JavaPlugin enablePlugin() throws ReflectiveOperationException {
		InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml");
		Map<String, Object> description = new Yaml().load(in);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet())
			commands.put(command.getKey(), new PluginCommand(command.getValue().get("permission"), command.getValue().get("usage")));
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public void disablePlugin() {
		pluginManager.disablePlugin(plugin);
	}

	public Player addPlayer(String name, String... permissions) {
		Player player = new Player(name, new Location(world, 0.5, 64, 0.5));
		player.permissions.addAll(Arrays.asList(permissions));
		players.add(player);
		world.entities.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (BukkitRunnable task : new ArrayList<>(tasks))
				task.tick(currentTick);
		}
	}

	// Runs a plugin command as Bukkit does; any other command is only recorded and printed.
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		// Bukkit tells the sender that the command is unknown; this stub sends the sender nothing.
		if (command == null) {
			consoleCommands.add(commandLine);
			System.out.println("Console command: " + commandLine);
			return false;
		}
		// Bukkit lets anyone run a command that has no permission set, and puts the label in place
		// of <command> in the usage; here a null permission still goes to hasPermission, which for
		// a player is a set lookup, and the usage is sent as written.
		if (!sender.hasPermission(command.permission))
			sender.sendMessage("\u00A7cI'm sorry, but you do not have permission to perform this command.");
		else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.usage);
		return true;
	}
}
