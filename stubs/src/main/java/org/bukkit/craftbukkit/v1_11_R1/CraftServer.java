// Stand-in for CraftBukkit v1_11_R1: the server of this version.
package org.bukkit.craftbukkit.v1_11_R1;

import net.minecraft.server.v1_11_R1.EntityHuman;
import net.minecraft.server.v1_11_R1.EntityItem;
import net.minecraft.server.v1_11_R1.EntityPlayer;

import standin.StandInItem;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

public class CraftServer extends StandInServer {
    @Override
    public String bukkitVersion() {
        return "1.11.2-R0.1-SNAPSHOT";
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
