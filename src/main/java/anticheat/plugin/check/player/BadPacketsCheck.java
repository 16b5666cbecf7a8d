/*
 * Runs two tests on client packets. The first reports a move packet whose pitch is beyond ±90. The
 * second reads the first integer of each processed packet as a slot and reports when it matches
 * the last slot stored for that player.
 */
package anticheat.plugin.check.player;

import anticheat.core.events.PacketMoveEvent;
import anticheat.core.events.PacketProcessEvent;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;

public final class BadPacketsCheck extends Check {

	private Map<UUID, Integer> heldSlots = new HashMap<>();

	public BadPacketsCheck(AntiCheatPlugin janitor) {
		super("BadPackets", "BadPackets", CheckType.PLAYER, janitor);
	}

	@EventHandler
	private void onPacketMove(PacketMoveEvent e) {
		// no head looks further than straight up or down
		if(Math.abs(e.getPitch()) > 90)
			getJanitor().getDataStore().report(this, e.getPlayer(), "pitch " + e.getPitch());
	}

	@EventHandler
	private void onPacketProcess(PacketProcessEvent e) {
		// the client only sends a held slot when it changes
		int slot = e.getPacketEvent().getPacket().getIntegers().read(0);
		// put stores the new slot and returns the previous one, so a player's first packet only
		// stores.
		Integer held = heldSlots.put(e.getPlayer().getUniqueId(), slot);
		// The null test must come first, because held == slot unboxes held. Example: slots 2 then
		// 2 report "slot 2".
		if(held != null && held == slot)
			getJanitor().getDataStore().report(this, e.getPlayer(), "slot " + slot);
	}
}
