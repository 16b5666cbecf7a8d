// Stand-in for the Minecraft server's internals (see README): a packet to a client.
package net.minecraft.server.v1_8_R1;

public interface Packet {
}
