/*
 * Loads messages and punishment commands from lang.yml, writing defaults the first time, and
 * caches each value in a field. The run methods fill %player% and %check% into cached command
 * templates and dispatch them from the console; reload re-reads the file and refreshes the caches.
 */
package anticheat.core.files;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.core.util.ConfigFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public final class LangFile
  extends ConfigFile
{
  public LangFile()
  {
    super("lang.yml", AntiCheatPlugin.getInstance().getDataFolder());
    loadConfig();
  }
  
  /**
   * Field initializers run after the superclass constructor but before the constructor body, so
   * config is already set when loadConfig is called.
   */
  private FileConfiguration config = getConfig();
  private String prefix;
  private String banTimerMessage;
  private String alertsMessage;
  private String jdayAddedMessage;
  private String jdayCommand;
  private String jdayBroadcastMessage;
  private String autobanCancelMessage;
  
  private void loadConfig()
  {
    // Defaults are written as a group only when prefix is absent; a file that has prefix keeps
    // whatever other keys it contains.
    if (!this.config.contains("prefix"))
    {
      this.config.set("prefix", "&7[&c&lJI&7] ");
      this.config.set("ban-timer", "&c%player% &7will be banned in 5 seconds. &cReason &7[&c%check%&7]");
      this.config.set("alerts", "&c%player% &7failed &7[&c%check%&7] [&bVL%vl%&7] %tags%");
      this.config.set("jday-added", "&c%player% &7was added to the jday list. &cReason &7[&c%check%&7]");
      this.config.set("jday-command", "ban %player% (JDay) %check%");
      this.config.set("autoban-cancel", "&7You canceled &c%player% &7autoban queue.");
      List<String> cmdlist = new ArrayList<>();
      cmdlist.add("ban %player% &c(JI) Unfair Advantage! &7(%check%)");
      cmdlist.add("your-command");
      cmdlist.add("as-many-as-you-want-just-follow-format");
      this.config.set("punish-commands", cmdlist);
      
      this.config.set("jday-broadcast", "&3%player% &7has been removed permanently from the network.");
      saveConfig();
    }
    // Checked on its own, so a file that already has prefix still gains this key, defaulting to a
    // single "none" entry.
    if (!this.config.contains("punish-message"))
    {
      this.config.set("punish-message", Collections.singletonList("none"));
      saveConfig();
    }
    this.prefix = this.config.getString("prefix");
    this.banTimerMessage = this.config.getString("ban-timer");
    this.alertsMessage = this.config.getString("alerts");
    this.punishCommands = this.config.getStringList("punish-commands");
    this.jdayAddedMessage = this.config.getString("jday-added");
    this.jdayCommand = this.config.getString("jday-command");
    this.jdayBroadcastMessage = this.config.getString("jday-broadcast");
    this.punishMessages = this.config.getStringList("punish-message");
    this.autobanCancelMessage = this.config.getString("autoban-cancel");
  }
  
  /**
   * No initializer here, so the values loadConfig stored during construction are not reset by
   * these declarations.
   */
  private List<String> punishCommands;
  private List<String> punishMessages;
  public final void reload()
  {
    reloadConfig();
    // loadConfig reads the config field rather than calling getConfig, so the reference is taken
    // again after reloading; loadPrefix then lets the plugin pick up the new prefix.
    this.config = getConfig();
    loadConfig();
    AntiCheatPlugin.getInstance().loadPrefix();
  }
  
  public final void runPunishCommands(Player player, Check check)
  {
    for (String command : getPunishCommands()) {
      // Each command runs as the console, %check% replaced before %player%; for player p1 and
      // check Fly the default entry becomes "ban p1 &c(JI) Unfair Advantage! &7(Fly)".
      Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%check%", check.getName()).replace("%player%", player.getName()));
    }
  }
  
  public final void runJdayCommand(String playerName, String check)
  {
    // With the default template, p1 and Fly give "ban p1 (JDay) Fly".
    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), getJdayCommand().replace("%check%", check).replace("%player%", playerName));
  }
  
  public final String getPrefix()
  {
    return this.prefix;
  }
  
  public final String getBanTimerMessage()
  {
    return this.banTimerMessage;
  }
  
  public final String getAlertsMessage()
  {
    return this.alertsMessage;
  }
  
  public final String getJdayAddedMessage()
  {
    return this.jdayAddedMessage;
  }
  
  private String getJdayCommand()
  {
    return this.jdayCommand;
  }
  
  public final String getJdayBroadcastMessage()
  {
    return this.jdayBroadcastMessage;
  }
  
  public final String getAutobanCancelMessage()
  {
    return this.autobanCancelMessage;
  }
  
  private List<String> getPunishCommands()
  {
    return this.punishCommands;
  }
  
  public final List<String> getPunishMessages()
  {
    return this.punishMessages;
  }
}
