// Stand-in for net.minecraft.server.v1_8_R3.DataWatcher.
package net.minecraft.server.v1_8_R3;

public class DataWatcher extends standin.nms.DataWatcher {
    public ItemStack getItemStack(int i) {
        return (ItemStack) get(i);
    }
}
