// Stand-in for net.minecraft.server.v1_8_R3.EntityHuman.
package net.minecraft.server.v1_8_R3;

public abstract class EntityHuman extends Entity {
    /**
     * Takes no GameProfile, unlike the server's constructor.
     */
    public EntityHuman(World world) {
        super(world);
    }
}
