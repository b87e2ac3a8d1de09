// Stand-in for net.minecraft.server.v1_8_R3.WorldServer.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class WorldServer extends World {
    /**
     * Takes only a CraftWorld, unlike the server's constructor.
     */
    public WorldServer(CraftWorld world) {
        super(world);
    }
}
