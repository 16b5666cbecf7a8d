/*
 * A Bukkit event carrying a player and a velocity vector.
 */
package anticheat.core.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.util.Vector;

public final class VelocityEvent extends Event
{
    /**
     * Shared by all instances; getHandlers and getHandlerList both return it.
     */
    private static final HandlerList handlerList = new HandlerList();

    private Player player;

    private Vector velocity;

    public VelocityEvent(Player player, Vector vec)
    {
        this.player = player;
        // The vector is stored as given, so later changes the caller makes to it show up through
        // getVelocity.
        this.velocity = vec;
    }

    public final HandlerList getHandlers()
    {
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return handlerList;
    }

    public final Player getPlayer()
    {
        return player;
    }

    public final Vector getVelocity()
    {
        return velocity;
    }
}
