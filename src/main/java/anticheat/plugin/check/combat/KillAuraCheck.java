/*
 * Pairs each attack on a player with the latest arm-swing packet from the attacker. An attack with
 * no swing in the 100 ms before it is reported. The packet handler stores swing times per player,
 * and the use-entity handler reads them.
 */
package anticheat.plugin.check.combat;

import anticheat.core.events.PlayerPacketEvent;
import anticheat.core.events.UseEntityEvent;
import anticheat.plugin.AntiCheatPlugin;
import anticheat.plugin.check.Check;
import anticheat.plugin.check.CheckType;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public final class KillAuraCheck extends Check {

	private Map<UUID, Long> lastSwings = new HashMap<>();

	public KillAuraCheck(AntiCheatPlugin janitor) {
		super("KillAura", "KillAura", CheckType.COMBAT, janitor);
	}

	@EventHandler
	private void onPlayerPacket(PlayerPacketEvent e) {
		if(e.getPacketEvent().getPacketType() == PacketType.Play.Client.ARM_ANIMATION)
			lastSwings.put(e.getPlayer().getUniqueId(), System.currentTimeMillis());
	}

	@EventHandler
	private void onUseEntity(UseEntityEvent e) {
		if(e.action != EnumWrappers.EntityUseAction.ATTACK) return;
		// Attacks on mobs and other non-player entities are not judged, and interact actions never
		// reach the swing test.
		if(!(e.entity instanceof Player)) return;

		// the client swings its arm right before each attack
		Long swing = lastSwings.get(e.player.getUniqueId());
		// A player that has never swung has no entry, which counts as a miss. Example: a swing at
		// 1000 ms and an attack at 1150 ms give 150 > 100 and a report.
		if(swing == null || System.currentTimeMillis() - swing > 100)
			getJanitor().getDataStore().report(this, e.player, "no swing");
	}
}
