// Stand-in for net.minecraft.server.v1_8_R1.EntityItem: the stack lives in data watcher slot 10.
package net.minecraft.server.v1_8_R1;

public class EntityItem extends Entity {
    public EntityItem(World world) {
        super(world);
    }

    public ItemStack getItemStack() {
        return getDataWatcher().getItemStack(10);
    }

    public void setItemStack(ItemStack itemstack) {
        getDataWatcher().watch(10, itemstack);
        getDataWatcher().update(10);
    }

    // Called when a player touches the item; vanilla pickup is not simulated.
    public void d(EntityHuman entityhuman) {
    }
}
