/*
 * Reports a PlayerActionEvent with action 3 while the player's food level is 6 or below, naming
 * that food level.
 */
package anticheat.plugin.check.movement;

import anticheat.core.events.PlayerActionEvent;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.event.EventHandler;

public final class SprintCheck extends Check {

	public SprintCheck(AntiCheatPlugin janitor) {
		super("Sprint", "Sprint", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPlayerAction(PlayerActionEvent e) {
		// action 3 starts sprinting, which a player with 6 food or less cannot do
		if(e.getAction() == 3 && e.getPlayer().getFoodLevel() <= 6)
			getJanitor().getDataStore().report(this, e.getPlayer(), "food " + e.getPlayer().getFoodLevel());
	}
}
