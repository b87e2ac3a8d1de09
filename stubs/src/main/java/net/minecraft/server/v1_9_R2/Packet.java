// Stand-in for net.minecraft.server.v1_9_R2.Packet.
package net.minecraft.server.v1_9_R2;

public interface Packet {
}
