/*
 * Pairs a ProtocolLib PacketEvent with the player it concerns as a Bukkit event, so listeners can
 * inspect the packet through the event system.
 */
package anticheat.core.events;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class PlayerPacketEvent extends Event
{
    public Player player;

    /**
     * One static list shared by every instance and returned by both getHandlers and
     * getHandlerList.
     */
    private static final HandlerList handlerList = new HandlerList();

    public PacketEvent packetEvent;

    public PlayerPacketEvent(PacketEvent packetEvent, Player player)
    {
        this.player = player;
        this.packetEvent = packetEvent;
    }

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
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return PlayerPacketEvent.handlerList;
    }
}
