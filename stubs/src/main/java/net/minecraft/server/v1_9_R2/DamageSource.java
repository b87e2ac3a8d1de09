// Stand-in for net.minecraft.server.v1_9_R2.DamageSource.
package net.minecraft.server.v1_9_R2;

public class DamageSource {
}
