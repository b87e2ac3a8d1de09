// Stand-in for net.minecraft.server.v1_8_R1.DamageSource.
package net.minecraft.server.v1_8_R1;

public class DamageSource {
}
