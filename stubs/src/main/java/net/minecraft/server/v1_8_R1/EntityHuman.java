// Stand-in for net.minecraft.server.v1_8_R1.EntityHuman.
package net.minecraft.server.v1_8_R1;

public abstract class EntityHuman extends Entity {
    public EntityHuman(World world) {
        super(world);
    }
}
