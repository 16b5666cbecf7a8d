/*
 * A Bukkit event holding the coordinates and rotation that a player sent in a movement packet,
 * together with the ProtocolLib event it came from and the kind of movement packet.
 */
package anticheat.core.events;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class PacketMoveEvent extends Event
{
    private Player player;

    private PacketEvent packetEvent;

    private double x;

    private double y;

    private double z;

    private float pitch;

    private float yaw;

    /**
     * Shared by all instances and returned by both handler methods.
     */
    private static final HandlerList handlerList = new HandlerList();

    /**
     * Records which MoveType the packet was, so listeners can tell position, look, combined and
     * flying packets apart.
     */
    private MoveType type;

    /**
     * Yaw comes before pitch in the arguments, even though the body assigns pitch first, so
     * callers must pass them in this order.
     */
    public PacketMoveEvent(Player player, PacketEvent packetEvent, double x, double y, double z, float yaw, float pitch, MoveType type)
    {
        this.player = player;
        this.packetEvent = packetEvent;
        this.x = x;
        this.y = y;
        this.z = z;
        this.pitch = pitch;
        this.yaw = yaw;
        this.type = type;
    }

    public final Player getPlayer()
    {
        return player;
    }

    public final double getX()
    {
        return x;
    }

    public final double getY()
    {
        return y;
    }

    public final double getZ()
    {
        return z;
    }

    public final float getYaw()
    {
        return yaw;
    }

    public final float getPitch()
    {
        return pitch;
    }

    public final MoveType getType()
    {
        return type;
    }

    public final HandlerList getHandlers()
    {
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return PacketMoveEvent.handlerList;
    }

    public final PacketEvent getPacketEvent()
    {
        return packetEvent;
    }
}
