/*
 * Reports the attacker whenever PlayerAttackEvent gives a distance above 3.5, with that distance
 * as the detail. Example: a distance of 3.614 reports "3.61 blocks".
 */
package anticheat.plugin.check.combat;

import anticheat.core.events.PlayerAttackEvent;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import org.bukkit.event.EventHandler;

public final class ReachCheck extends Check {

	public ReachCheck(AntiCheatPlugin janitor) {
		super("Reach", "Reach", CheckType.COMBAT, janitor);
	}

	@EventHandler
	private void onPlayerAttack(PlayerAttackEvent e) {
		// 3 blocks of reach, with room for lag
		if(e.getDistance() > 3.5)
			getJanitor().getDataStore().report(this, e.getAttacker(), String.format("%.2f blocks", e.getDistance()));
	}
}
