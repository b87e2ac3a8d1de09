// Stand-in for net.minecraft.server.v1_8_R1.ChatSerializer (top-level in this version).
package net.minecraft.server.v1_8_R1;

public class ChatSerializer {
    public static IChatBaseComponent a(String json) {
        return new ChatComponentText(ChatComponentText.parseText(json));
    }
}
