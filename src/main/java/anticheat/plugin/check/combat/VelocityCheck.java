/*
 * Checks that a player rises after upward velocity. A VelocityEvent with y above 0.1 starts a
 * counter. Any move that gains height clears it, and five moves in a row without a rise report
 * once and clear it. Players with no counter are ignored by the move handler.
 */
package anticheat.plugin.check.combat;

import anticheat.core.events.VelocityEvent;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public final class VelocityCheck extends Check {

	/**
	 * Per player: moves since upward knockback that did not rise.
	 */
	private Map<UUID, Integer> movesSinceKnockback = new HashMap<>();

	public VelocityCheck(AntiCheatPlugin janitor) {
		super("Velocity", "Velocity", CheckType.COMBAT, janitor);
	}

	@EventHandler
	private void onVelocity(VelocityEvent e) {
		// A new knockback resets a running counter back to 0.
		if(e.getVelocity().getY() > 0.1)
			movesSinceKnockback.put(e.getPlayer().getUniqueId(), 0);
	}

	@EventHandler
	private void onPlayerMove(PlayerMoveEvent e) {
		UUID id = e.getPlayer().getUniqueId();
		if(!movesSinceKnockback.containsKey(id)) return;

		if(e.getTo().getY() > e.getFrom().getY()) {
			movesSinceKnockback.remove(id);
			return;
		}
		// Example: four flat or falling moves leave 4, and the fifth reaches 5 and reports.
		// Removing the entry first keeps it to one report per knockback.
		int moves = movesSinceKnockback.get(id) + 1;
		movesSinceKnockback.put(id, moves);
		// knockback lifts a player on the next moves
		if(moves >= 5) {
			movesSinceKnockback.remove(id);
			getJanitor().getDataStore().report(this, e.getPlayer(), "no knockback");
		}
	}
}
