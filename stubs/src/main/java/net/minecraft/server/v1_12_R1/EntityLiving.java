// Stand-in for net.minecraft.server.v1_12_R1.EntityLiving.
package net.minecraft.server.v1_12_R1;

public abstract class EntityLiving extends Entity {
    public EntityLiving(World world) {
        super(world);
    }
}
