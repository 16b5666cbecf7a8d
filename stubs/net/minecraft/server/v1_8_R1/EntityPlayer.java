// Stand-in for the Minecraft server's internals (see README): the server side of a player.
package net.minecraft.server.v1_8_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        this.playerConnection = new PlayerConnection(player);
    }
}
