/*
 * Flags a player who shoots a bow at more than 0.9 force less than half a second after their last
 * right-click. The interact handler stamps each right-click time by player UUID, and the shoot
 * handler reads that stamp back, so this map is the only state the two handlers share.
 */
package anticheat.plugin.check.player;

import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public final class FastBowCheck extends Check {

	/**
	 * Per player: when it last right-clicked, which starts drawing a bow.
	 */
	private Map<UUID, Long> drawStarts = new HashMap<>();

	public FastBowCheck(AntiCheatPlugin janitor) {
		super("FastBow", "FastBow", CheckType.PLAYER, janitor);
	}

	@EventHandler
	private void onPlayerInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
			drawStarts.put(e.getPlayer().getUniqueId(), System.currentTimeMillis());
	}

	@EventHandler
	private void onShootBow(EntityShootBowEvent e) {
		if(!(e.getEntity() instanceof Player)) return;

		// a full draw takes a second
		Long start = drawStarts.get(e.getEntity().getUniqueId());
		// Both conditions must hold, so a weak shot or a click 500 ms or more ago passes, and a
		// player with no recorded click is never flagged. Example: a click at 1000 and a force 1.0
		// shot at 1300 give 300 < 500, which is reported.
		if(e.getForce() > 0.9 && start != null && System.currentTimeMillis() - start < 500)
			getJanitor().getDataStore().report(this, (Player) e.getEntity(), "force " + e.getForce());
	}
}
