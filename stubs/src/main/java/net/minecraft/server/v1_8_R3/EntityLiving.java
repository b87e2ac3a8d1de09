// Stand-in for net.minecraft.server.v1_8_R3.EntityLiving.
package net.minecraft.server.v1_8_R3;

public abstract class EntityLiving extends Entity {
    public EntityLiving(World world) {
        super(world);
    }
}
