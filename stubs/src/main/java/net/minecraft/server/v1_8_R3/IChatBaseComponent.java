// Stand-in for net.minecraft.server.v1_8_R3.IChatBaseComponent.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        /**
         * Always yields a ChatComponentText, unlike real JSON parsing.
         */
        public static IChatBaseComponent a(String json) {
            return new ChatComponentText(ChatComponentText.parseText(json));
        }
    }
}
