// Stand-in for CraftBukkit v1_9_R2: the server of this version.
package org.bukkit.craftbukkit.v1_9_R2;

import net.minecraft.server.v1_9_R2.EntityHuman;
import net.minecraft.server.v1_9_R2.EntityItem;
import net.minecraft.server.v1_9_R2.EntityPlayer;

import standin.StandInItem;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

public class CraftServer extends StandInServer {
    @Override
    public String bukkitVersion() {
        return "1.9.4-R0.1-SNAPSHOT";
    }

    @Override
    public StandInWorld createWorld(String name) {
        return new CraftWorld(this, name);
    }

    @Override
    public Object createPlayerHandle(StandInPlayer player) {
        return new EntityPlayer(player);
    }

    @Override
    public void touch(StandInItem item, StandInPlayer player) {
        ((EntityItem) item.getHandle()).d((EntityHuman) player.getHandle());
    }
}
