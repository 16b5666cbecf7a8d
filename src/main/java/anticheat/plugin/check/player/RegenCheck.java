/*
 * Flags a player whose food-driven health regains come less than three seconds apart, keeping each
 * player's last such regain time by UUID.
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
import org.bukkit.event.entity.EntityRegainHealthEvent;

public final class RegenCheck extends Check {

	private Map<UUID, Long> lastRegains = new HashMap<>();

	public RegenCheck(AntiCheatPlugin janitor) {
		super("Regen", "Regen", CheckType.PLAYER, janitor);
	}

	@EventHandler
	private void onRegainHealth(EntityRegainHealthEvent e) {
		// Other regain reasons return here before the map is touched, so a potion or other heal
		// neither reports nor resets the timer.
		if(e.getRegainReason() != EntityRegainHealthEvent.RegainReason.SATIATED) return;
		if(!(e.getEntity() instanceof Player)) return;

		long now = System.currentTimeMillis();
		// put returns the old time and stores the new one, so a first regain yields null and
		// passes. Example: regains 2000 ms apart are under 3000 and reported as "2000 ms".
		Long last = lastRegains.put(e.getEntity().getUniqueId(), now);
		// a fed player heals once every 4 seconds
		if(last != null && now - last < 3000)
			getJanitor().getDataStore().report(this, (Player) e.getEntity(), (now - last) + " ms");
	}
}
