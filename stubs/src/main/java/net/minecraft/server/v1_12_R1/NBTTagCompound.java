// Stand-in for net.minecraft.server.v1_12_R1.NBTTagCompound (setString and getString come from standin.nms.NBTBase).
package net.minecraft.server.v1_12_R1;

public class NBTTagCompound extends NBTBase {
    public void set(String key, NBTBase value) {
        put(key, value);
    }

    public NBTTagCompound getCompound(String key) {
        Object value = value(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    @Override
    public NBTTagCompound clone() {
        return copyInto(new NBTTagCompound());
    }
}
