// Stand-in for the Minecraft server's internals (see README): a chat packet.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent message;

    public PacketPlayOutChat(IChatBaseComponent message, int position) {
        this.message = message;
    }
}
