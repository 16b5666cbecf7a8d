// Stand-in for the Minecraft server's internals (see README): a player's connection: a chat packet reaches the player as its JSON.
package net.minecraft.server.v1_8_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;

    PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutChat)
            player.sendMessage(((PacketPlayOutChat) packet).message.json);
    }
}
