/*
 * A Bukkit event that carries one player and shares a single static handler list across all
 * instances.
 */
package anticheat.core.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class PlayerStateEvent extends Event
{
    private static final HandlerList handlerList = new HandlerList();

    public PlayerStateEvent(Player player)
    {
        this.player = player;
    }

    private Player player;

    public Player getPlayer()
    {
        return player;
    }

    public final HandlerList getHandlers()
    {
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return PlayerStateEvent.handlerList;
    }
}
