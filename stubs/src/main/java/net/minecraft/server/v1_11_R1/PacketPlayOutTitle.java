// Stand-in for net.minecraft.server.v1_11_R1.PacketPlayOutTitle (the timings are not kept).
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutTitle extends standin.nms.TitlePacket implements Packet {
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        // Keeps just the text, not the component the real packet holds.
        super(action.name(), text == null ? null : text.getText());
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES, CLEAR, RESET
    }
}
