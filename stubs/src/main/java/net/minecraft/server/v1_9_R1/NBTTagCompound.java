// Stand-in for net.minecraft.server.v1_9_R1.NBTTagCompound (setString and getString come from standin.nms.NBTBase).
package net.minecraft.server.v1_9_R1;

public class NBTTagCompound extends NBTBase {
    public void set(String key, NBTBase value) {
        put(key, value);
    }

    @Override
    public NBTTagCompound clone() {
        return copyInto(new NBTTagCompound());
    }
}
