// Stand-in for net.minecraft.server.v1_8_R3.Packet.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
