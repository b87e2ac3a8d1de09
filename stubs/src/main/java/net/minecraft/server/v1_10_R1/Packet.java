// Stand-in for net.minecraft.server.v1_10_R1.Packet.
package net.minecraft.server.v1_10_R1;

public interface Packet {
}
