/*
 * Has the same shape as PlayerPacketEvent: a Bukkit event pairing a ProtocolLib PacketEvent with a
 * player, exposed through public fields and getters.
 */
package anticheat.core.events;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class PacketProcessEvent extends Event
{
    /**
     * Shared by all instances and returned by both handler methods.
     */
    private static final HandlerList handlerList = new HandlerList();

    public Player player;

    public PacketEvent packetEvent;

    /**
     * The packet event comes first in the arguments, then the player.
     */
    public PacketProcessEvent(PacketEvent packetEvent, Player player)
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
        return PacketProcessEvent.handlerList;
    }
}
