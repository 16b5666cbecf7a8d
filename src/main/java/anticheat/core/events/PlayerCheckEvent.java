/*
 * A Bukkit event that carries only the player it concerns.
 */
package anticheat.core.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class PlayerCheckEvent extends Event
{
    private Player player;

    public PlayerCheckEvent(Player player)
    {
        this.player = player;
    }

    public Player getPlayer()
    {
        return player;
    }

    /**
     * One static list shared by every instance and returned by both handler methods.
     */
    private static final HandlerList handlerList = new HandlerList();

    public final HandlerList getHandlers()
    {
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return PlayerCheckEvent.handlerList;
    }
}
