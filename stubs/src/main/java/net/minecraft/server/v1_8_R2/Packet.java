// Stand-in for net.minecraft.server.v1_8_R2.Packet.
package net.minecraft.server.v1_8_R2;

public interface Packet {
}
