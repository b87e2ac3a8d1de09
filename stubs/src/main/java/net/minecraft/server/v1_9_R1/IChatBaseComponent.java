// Stand-in for net.minecraft.server.v1_9_R1.IChatBaseComponent.
package net.minecraft.server.v1_9_R1;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        /**
         * Always yields a single ChatComponentText here, where NMS parses the JSON into the
         * matching component tree.
         */
        public static IChatBaseComponent a(String json) {
            return new ChatComponentText(ChatComponentText.parseText(json));
        }
    }
}
