// Stand-in for net.minecraft.server.v1_8_R1.DataWatcher.
package net.minecraft.server.v1_8_R1;

public class DataWatcher extends standin.nms.DataWatcher {
    public ItemStack getItemStack(int i) {
        return (ItemStack) get(i);
    }
}
