// Stand-in for net.minecraft.server.v1_8_R1.ChatComponentText.
package net.minecraft.server.v1_8_R1;

public class ChatComponentText extends standin.nms.ChatText implements IChatBaseComponent {
    public ChatComponentText(String text) {
        super(text);
    }
}
