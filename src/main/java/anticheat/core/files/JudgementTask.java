/*
 * Timer task scheduled by JudgementDay.scheduleBroadcasts; it reads that object's package-private
 * pendingPlayers and messages directly, so it must stay in the same package.
 */
package anticheat.core.files;

import anticheat.core.util.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

final class JudgementTask
  extends BukkitRunnable
{
  private JudgementDay judgementDay;
  
  JudgementTask(JudgementDay judgementDay)
  {
    this.judgementDay = judgementDay;
  }
  
  // Punishes one queued player per run and drops its entry; once the queue is empty, stops and saves
  // the list, so names added during the run stay for the next one
  public final void run()
  {
    if (!this.judgementDay.pendingPlayers.isEmpty())
    {
      String playerName = this.judgementDay.pendingPlayers.get(0);
      // The check name comes from jday.yml, keyed by the queued player name, and fills the
      // jday-command template.
      this.judgementDay.messages.runJdayCommand(playerName, this.judgementDay.getConfig().getString(playerName));
      Bukkit.broadcastMessage(ChatUtil.color(this.judgementDay.messages.getJdayBroadcastMessage().replace("%player%", playerName)));
      this.judgementDay.getConfig().set(playerName, null);
      this.judgementDay.pendingPlayers.remove(0);
    }
    else
    {
      cancel();
      this.judgementDay.saveConfig();
    }
  }
}
