// Stand-in for the Minecraft server's internals (see README): turns chat JSON into a message.
package net.minecraft.server.v1_8_R1;

public class ChatSerializer {

    public static IChatBaseComponent a(String json) {
        return new IChatBaseComponent(json);
    }
}
