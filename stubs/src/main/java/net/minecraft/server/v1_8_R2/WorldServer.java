// Stand-in for net.minecraft.server.v1_8_R2.WorldServer.
package net.minecraft.server.v1_8_R2;

import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;

public class WorldServer extends World {
    /**
     * Takes only a CraftWorld, unlike the server's constructor.
     */
    public WorldServer(CraftWorld world) {
        super(world);
    }
}
