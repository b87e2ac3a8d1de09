// Stand-in for net.minecraft.server.v1_8_R2.NBTTagCompound (setString and getString come from standin.nms.NBTBase).
package net.minecraft.server.v1_8_R2;

public class NBTTagCompound extends NBTBase {
    public void set(String key, NBTBase value) {
        put(key, value);
    }

    @Override
    public NBTTagCompound clone() {
        return copyInto(new NBTTagCompound());
    }
}
