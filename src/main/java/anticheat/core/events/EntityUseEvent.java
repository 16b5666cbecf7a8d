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

public final class EntityUseEvent extends Event
{
    /**
     * ProtocolLib's kind of use, such as attack or interact.
     */
    public EnumWrappers.EntityUseAction action;
    public Player attacker;
    /**
     * Typed as Entity rather than Player, so the target may be any entity, and listeners must
     * check its type before casting.
     */
    public Entity attacked;

    public EntityUseEvent(EnumWrappers.EntityUseAction action, Player attacker, Entity attacked)
    {
        this.action = action;
        this.attacker = attacker;
        this.attacked = attacked;
    }

    public final EnumWrappers.EntityUseAction getAction()
    {
        return action;
    }

    public final Player getAttacker()
    {
        return attacker;
    }

    public final Entity getAttacked()
    {
        return attacked;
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
        return EntityUseEvent.handlerList;
    }
}
