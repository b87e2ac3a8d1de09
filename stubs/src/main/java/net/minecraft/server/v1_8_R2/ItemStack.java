// Stand-in for net.minecraft.server.v1_8_R2.ItemStack (contents in standin.nms.ItemStack).
package net.minecraft.server.v1_8_R2;

public final class ItemStack extends standin.nms.ItemStack {
    public NBTTagCompound getTag() {
        return (NBTTagCompound) tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
