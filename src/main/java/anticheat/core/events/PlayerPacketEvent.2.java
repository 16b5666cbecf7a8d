/*
 * Wraps a ProtocolLib packet event and its player in a Bukkit event, so packets can reach ordinary
 * Bukkit listeners; the constructor sets both fields for the getters.
 */
package anticheat.core.events;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class PlayerPacketEvent extends Event
{
    /**
     * Shared by every instance, as Bukkit expects one handler list per event class.
     */
    private static final HandlerList handlers;
    public Player player;
    public PacketEvent packetEvent;
    
    public final PacketEvent getPacketEvent()
    {
        return packetEvent;
    }
    
    public final Player getPlayer()
    {
        return player;
    }
    
    public final HandlerList getHandlers()
    {
        return handlers;
    }
    
    // Looked up reflectively by Bukkit's event system
	private static HandlerList getHandlerList()
    {
        return handlers;
    }
    
    static
    {
        handlers = new HandlerList();
    }
    
    public PlayerPacketEvent(PacketEvent packetEvent, Player player)
    {
        this.player = player;
        this.packetEvent = packetEvent;
    }
}
