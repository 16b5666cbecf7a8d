package anticheat.plugin.check.movement;

import anticheat.core.events.PacketMoveEvent;
import anticheat.janitor.util.TimeUtil;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;

public final class TimerCheck extends Check {

	/**
	 * Per player: move packets counted in the current second, and its start in milliseconds.
	 */
	private Map<UUID, Map.Entry<Integer, Long>> packetCounts = new HashMap<>();

	public TimerCheck(AntiCheatPlugin janitor) {
		super("Timer", "Timer", CheckType.MOVEMENT, janitor);
	}

	@EventHandler
	private void onPacketMove(PacketMoveEvent e) {
		UUID id = e.getPlayer().getUniqueId();
		int count = 0;
		long time = System.currentTimeMillis();
		if(packetCounts.containsKey(id) && !TimeUtil.hasElapsed(packetCounts.get(id).getValue(), 1000)) {
			count = packetCounts.get(id).getKey();
			time = packetCounts.get(id).getValue();
		}
		count++;
		packetCounts.put(id, new AbstractMap.SimpleEntry<>(count, time));

		// the client sends one move packet a tick, 20 a second
		if(count > 22)
			getJanitor().getDataStore().report(this, e.getPlayer(), count + " packets/s");
	}
}
