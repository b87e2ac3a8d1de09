// Stand-in for net.minecraft.server.v1_8_R2.IChatBaseComponent.
package net.minecraft.server.v1_8_R2;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            // Always yields a ChatComponentText, unlike real JSON parsing.
            return new ChatComponentText(ChatComponentText.parseText(json));
        }
    }
}
