// Stand-in for net.minecraft.server.v1_10_R1.EntityHuman.
package net.minecraft.server.v1_10_R1;

public abstract class EntityHuman extends Entity {
    public EntityHuman(World world) {
        super(world);
    }
}
