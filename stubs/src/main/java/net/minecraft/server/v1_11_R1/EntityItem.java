// Stand-in for net.minecraft.server.v1_11_R1.EntityItem.
package net.minecraft.server.v1_11_R1;

public class EntityItem extends Entity {
    private ItemStack itemStack;

    public EntityItem(World world) {
        super(world);
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack itemstack) {
        this.itemStack = itemstack;
    }

    // Called when a player touches the item; vanilla pickup is not simulated.
    public void d(EntityHuman entityhuman) {
    }
}
