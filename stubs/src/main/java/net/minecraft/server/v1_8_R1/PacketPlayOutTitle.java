// Stand-in for net.minecraft.server.v1_8_R1.PacketPlayOutTitle (the timings are not kept).
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutTitle extends standin.nms.TitlePacket implements Packet {
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        super(action.name(), text == null ? null : text.getText());
    }
}
