// Stand-in for net.minecraft.server.v1_8_R1.IChatBaseComponent (ChatSerializer is top-level in this version).
package net.minecraft.server.v1_8_R1;

public interface IChatBaseComponent {
    String getText();
}
