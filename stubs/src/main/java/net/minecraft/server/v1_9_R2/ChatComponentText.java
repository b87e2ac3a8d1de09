// Stand-in for net.minecraft.server.v1_9_R2.ChatComponentText.
package net.minecraft.server.v1_9_R2;

public class ChatComponentText extends standin.nms.ChatText implements IChatBaseComponent {
    public ChatComponentText(String text) {
        super(text);
    }
}
