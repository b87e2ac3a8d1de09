// Stand-in for CraftBukkit v1_8_R2: a world with its WorldServer handle.
package org.bukkit.craftbukkit.v1_8_R2;

import net.minecraft.server.v1_8_R2.WorldServer;

import standin.StandInServer;
import standin.StandInWorld;

public class CraftWorld extends StandInWorld {
    private final WorldServer handle;

    public CraftWorld(StandInServer server, String name) {
        super(server, name);
        handle = new WorldServer(this);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
