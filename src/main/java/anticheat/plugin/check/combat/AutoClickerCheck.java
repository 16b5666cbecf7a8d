/*
 * Counts arm-swing packets per player in fixed one-second windows. A report is made whenever the
 * count in the current window goes past 20. A window starts at the first swing that comes 1000 ms
 * or more after the previous window began.
 */
package anticheat.plugin.check.combat;

import anticheat.core.events.PlayerPacketEvent;
import anticheat.janitor.util.TimeUtil;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import com.comphenix.protocol.PacketType;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;

public final class AutoClickerCheck extends Check {

	/**
	 * Per player: swings counted in the current second, and its start in milliseconds.
	 */
	private Map<UUID, Map.Entry<Integer, Long>> swingCounts = new HashMap<>();

	public AutoClickerCheck(AntiCheatPlugin janitor) {
		super("AutoClicker", "AutoClicker", CheckType.COMBAT, janitor);
	}

	@EventHandler
	private void onPlayerPacket(PlayerPacketEvent e) {
		if(e.getPacketEvent().getPacketType() != PacketType.Play.Client.ARM_ANIMATION) return;

		UUID id = e.getPlayer().getUniqueId();
		int count = 0;
		long time = System.currentTimeMillis();
		// Example: swings at 0 ms and 400 ms give counts 1 and 2 with start 0. A swing at 1000 ms
		// finds hasElapsed true and opens a new window at count 1.
		if(swingCounts.containsKey(id) && !TimeUtil.hasElapsed(swingCounts.get(id).getValue(), 1000)) {
			count = swingCounts.get(id).getKey();
			time = swingCounts.get(id).getValue();
		}
		count++;
		// Every swing past 20 in the same window reports again, so 25 swings give five reports.
		swingCounts.put(id, new AbstractMap.SimpleEntry<>(count, time));

		// fast hands click about 15 times a second
		if(count > 20)
			getJanitor().getDataStore().report(this, e.getPlayer(), count + " cps");
	}
}
