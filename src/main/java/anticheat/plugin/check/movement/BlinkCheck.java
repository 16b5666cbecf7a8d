/*
 * Measures the gap between consecutive move packets from each player and reports any gap over 1000
 * ms, giving the gap in milliseconds.
 */
package anticheat.plugin.check.movement;

import anticheat.core.events.PacketMoveEvent;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;

public final class BlinkCheck extends Check {

	private Map<UUID, Long> lastPackets = new HashMap<>();

	public BlinkCheck(AntiCheatPlugin janitor) {
		super("Blink", "Blink", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPacketMove(PacketMoveEvent e) {
		long now = System.currentTimeMillis();
		// put stores the new time and returns the previous one in one step. A player's first
		// packet has no previous time and is never judged.
		Long last = lastPackets.put(e.getPlayer().getUniqueId(), now);
		// the client sends a move packet every tick; a second of silence is held back packets
		if(last != null && now - last > 1000)
			getJanitor().getDataStore().report(this, e.getPlayer(), (now - last) + " ms");
	}
}
