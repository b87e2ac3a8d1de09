// Stand-in for net.minecraft.server.v1_8_R3.ChatComponentText.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText extends standin.nms.ChatText implements IChatBaseComponent {
    public ChatComponentText(String text) {
        super(text);
    }
}
