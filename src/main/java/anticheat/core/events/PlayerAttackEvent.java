/*
 * A Bukkit event recording one player attacking another.
 */
package anticheat.core.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class PlayerAttackEvent extends Event
{
    private static final HandlerList handlerList = new HandlerList();

    private Player attacker;

    private Player target;

    public PlayerAttackEvent(Player attacker, Player target)
    {
        this.attacker = attacker;
        this.target = target;
    }

    public Player getAttacker()
    {
        return attacker;
    }

    public Player getTarget()
    {
        return target;
    }

    /**
     * Gives the straight-line distance between the two players' current locations, read when
     * called rather than when the event was made. Bukkit's Location.distance throws
     * IllegalArgumentException if the two players are in different worlds.
     */
    public double getDistance()
    {
        return attacker.getLocation().distance(target.getLocation());
    }

    public final HandlerList getHandlers()
    {
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return PlayerAttackEvent.handlerList;
    }
}
