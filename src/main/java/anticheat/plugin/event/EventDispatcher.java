/*
 * Registers three core packet listeners and an adapter that fires a PacketMoveEvent for each of
 * the four client movement packets. The dispatcher then registers itself with Bukkit so that it
 * also hears UseEntityEvent. It narrows that event into a PlayerAttackEvent when one player
 * attacks another. Checks can therefore listen for these Bukkit events without handling packets.
 */
package anticheat.plugin.event;

import anticheat.core.events.MoveType;
import anticheat.core.events.PacketMoveEvent;
import anticheat.core.events.PlayerAttackEvent;
import anticheat.core.events.UseEntityEvent;
import anticheat.core.packet.listeners.ClientPacketListener;
import anticheat.core.packet.listeners.UseEntityListener;
import anticheat.core.packet.listeners.VelocityListener;
import anticheat.plugin.AntiCheatPlugin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/*
 * Turns the client's packets into the plugin's own Bukkit events.
 */
public final class EventDispatcher implements Listener {

	public EventDispatcher(AntiCheatPlugin plugin) {
		ProtocolManager manager = ProtocolLibrary.getProtocolManager();
		manager.addPacketListener(new ClientPacketListener(plugin));
		manager.addPacketListener(new UseEntityListener(plugin));
		manager.addPacketListener(new VelocityListener(plugin));
		// The adapter receives only POSITION, POSITION_LOOK, LOOK and FLYING, so these are the
		// only packet types mapped below.
		manager.addPacketListener(new PacketAdapter(plugin, PacketType.Play.Client.POSITION, PacketType.Play.Client.POSITION_LOOK,
				PacketType.Play.Client.LOOK, PacketType.Play.Client.FLYING) {
			@Override
			public void onPacketReceiving(PacketEvent event) {
				PacketContainer packet = event.getPacket();
				PacketType packetType = event.getPacketType();
				// FLYING is the fallback of the chain, and it is the only subscribed type left
				// after the first three tests.
				MoveType type = packetType == PacketType.Play.Client.POSITION ? MoveType.POSITION
						: packetType == PacketType.Play.Client.POSITION_LOOK ? MoveType.POSLOOK
						: packetType == PacketType.Play.Client.LOOK ? MoveType.LOOK : MoveType.FLYING;
				// The same reads are done for every type. Doubles 0 to 2 become the position, and
				// floats 0 and 1 become the yaw and pitch. The MoveType tells listeners which of
				// these the client sent, and the PacketEvent itself is passed along with the
				// values.
				Bukkit.getPluginManager().callEvent(new PacketMoveEvent(event.getPlayer(), event, packet.getDoubles().read(0), packet.getDoubles().read(1),
						packet.getDoubles().read(2), packet.getFloat().read(0), packet.getFloat().read(1), type));
			}
		});
		// Registering here means that creating a dispatcher wires up both its packet listeners and
		// its Bukkit handler.
		plugin.registerListener(this);
	}

	@EventHandler
	private void onUseEntity(UseEntityEvent e) {
		// Interactions, and attacks on entities that are not players, fire nothing.
		if (e.action == EnumWrappers.EntityUseAction.ATTACK && e.entity instanceof Player) {
			Bukkit.getPluginManager().callEvent(new PlayerAttackEvent(e.player, (Player) e.entity));
		}
	}
}
