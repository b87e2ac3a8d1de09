// Stand-in for net.minecraft.server.v1_8_R1.Packet.
package net.minecraft.server.v1_8_R1;

public interface Packet {
}
