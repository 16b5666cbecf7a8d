// Stand-in for the Minecraft server's internals (see README): a chat message, kept as its JSON.
package net.minecraft.server.v1_8_R1;

public class IChatBaseComponent {
    final String json;

    IChatBaseComponent(String json) {
        this.json = json;
    }
}
