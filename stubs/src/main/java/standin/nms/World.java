// Stand-in for net.minecraft.server: what every version's World shares.
package standin.nms;

import org.bukkit.inventory.ItemStack;

import standin.StandInWorld;

public abstract class World {
    private final StandInWorld world;

    protected World(StandInWorld world) {
        this.world = world;
    }

    // An entity with a stack (an item) becomes a Bukkit item entity at its location; others are ignored.
    protected boolean add(Entity entity, ItemStack stack) {
        if (stack != null) {
            entity.bukkitEntity = world.addHandleItem(entity, stack, entity.locX, entity.locY, entity.locZ);
        }
        return true;
    }
}
