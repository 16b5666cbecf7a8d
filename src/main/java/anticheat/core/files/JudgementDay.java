/*
 * Keeps flagged players in jday.yml, each name mapped to the check that flagged it, and punishes
 * them together later. addToJudgement records and announces a name; startJudgementDay copies the
 * stored names into pendingPlayers and schedules a JudgementTask, which drains that list and drops
 * each punished name from jday.yml.
 */
package anticheat.core.files;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.core.util.ChatUtil;
import anticheat.core.util.Permissions;
import anticheat.core.util.ConfigFile;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public final class JudgementDay
  extends ConfigFile
{
  ArrayList<String> pendingPlayers;
  LangFile messages = AntiCheatPlugin.getInstance().getLangFile();
  
  public final void addToJudgement(String playerName, String check)
  {
    // A name already listed is ignored entirely, so its first recorded check is kept and staff are
    // alerted once.
    if (getConfig().contains(playerName)) {
      return;
    }
    for (Player player : Bukkit.getOnlinePlayers())
    {
      if (player.hasPermission(Permissions.ALERTS)) {
        player.sendMessage(ChatUtil.color(AntiCheatPlugin.getInstance().getPrefix() + this.messages.getJdayAddedMessage().replace("%check%", check).replace("%player%", playerName)));
      }
    }
    getConfig().set(playerName, check);
    saveConfig();
  }
  
  public final void startJudgementDay()
  {
    new BukkitRunnable() {
        public final void run() {
          for (String all : JudgementDay.this.getKeys("", false)) {
            JudgementDay.this.pendingPlayers.add(all);
          }
        }
      }.runTaskAsynchronously(AntiCheatPlugin.getInstance());
    for (Player player : Bukkit.getOnlinePlayers())
    {
      if (player.hasPermission(Permissions.ALERTS)) {
        player.sendMessage(ChatUtil.color("&7Starting judgement day."));
      }
    }
    scheduleBroadcasts();
  }
  
  private void scheduleBroadcasts()
  {
    // Starts after 20 ticks, then runs every 5; at the nominal 20 ticks per second that is one
    // player every quarter second, so 8 players take about two seconds.
    new JudgementTask(this).runTaskTimer(AntiCheatPlugin.getInstance(), 20L, 5L);
  }
  
  public final void clearJudgementList()
  {
    for (String all : getKeys("", false)) {
      getConfig().set(all, null);
    }
    saveConfig();
  }
  
 public JudgementDay()
  {
    super("jday.yml", AntiCheatPlugin.getInstance().getDataFolder());
    this.pendingPlayers = new ArrayList<>();
    if (AntiCheatPlugin.getInstance().getConfig().getBoolean("JDayConfig")) {
      AntiCheatPlugin.getInstance().setJDay(true);
    }
  }
}
