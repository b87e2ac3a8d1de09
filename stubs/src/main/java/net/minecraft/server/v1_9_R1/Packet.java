// Stand-in for net.minecraft.server.v1_9_R1.Packet.
package net.minecraft.server.v1_9_R1;

public interface Packet {
}
