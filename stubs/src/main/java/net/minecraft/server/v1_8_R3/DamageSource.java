// Stand-in for net.minecraft.server.v1_8_R3.DamageSource.
package net.minecraft.server.v1_8_R3;

public class DamageSource {
}
