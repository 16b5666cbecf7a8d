/*
 * A Bukkit event describing a player using an entity, holding the ProtocolLib use action, the
 * acting player and the target.
 */
package anticheat.core.events;

import com.comphenix.protocol.wrappers.EnumWrappers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public final class UseEntityEvent extends Event
{
    /**
     * ProtocolLib's kind of use, such as attack or interact.
     */
    public EnumWrappers.EntityUseAction action;
    public Player player;
    /**
     * Typed as Entity rather than Player, so the target may be any entity, and listeners must
     * check its type before casting.
     */
    public Entity entity;

    public UseEntityEvent(EnumWrappers.EntityUseAction action, Player attacker, Entity attacked)
    {
        this.action = action;
        this.player = attacker;
        this.entity = attacked;
    }

    public final EnumWrappers.EntityUseAction getAction()
    {
        return action;
    }

    public final Player getAttacker()
    {
        return player;
    }

    public final Entity getAttacked()
    {
        return entity;
    }

    /**
     * One static list shared by every instance.
     */
    private static final HandlerList handlerList = new HandlerList();

    public final HandlerList getHandlers()
    {
        return handlerList;
    }

    private static HandlerList getHandlerList()
    {
        return UseEntityEvent.handlerList;
    }
}
