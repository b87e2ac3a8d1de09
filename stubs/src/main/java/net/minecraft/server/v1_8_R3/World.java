// Stand-in for net.minecraft.server.v1_8_R3.World.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;

public abstract class World extends standin.nms.World {
    protected World(CraftWorld world) {
        super(world);
    }

    // An item becomes a Bukkit item entity of the CraftWorld; getBukkitEntity() then returns it.
    public boolean addEntity(Entity entity) {
        return add(entity, entity instanceof EntityItem ? CraftItemStack.asBukkitCopy(((EntityItem) entity).getItemStack()) : null);
    }
}
