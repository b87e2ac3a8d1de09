// Stand-in for net.minecraft.server.v1_8_R2.DataWatcher.
package net.minecraft.server.v1_8_R2;

public class DataWatcher extends standin.nms.DataWatcher {
    public ItemStack getItemStack(int i) {
        return (ItemStack) get(i);
    }
}
