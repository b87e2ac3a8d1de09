// Stand-in for net.minecraft.server.v1_9_R1.NBTTagCompound (setString, getString, hasKey come from standin.nms.NBTBase).
package net.minecraft.server.v1_9_R1;

public class NBTTagCompound extends NBTBase {
    public void set(String key, NBTBase value) {
        put(key, value);
    }

    public NBTBase get(String key) {
        Object value = value(key);
        return value instanceof NBTBase ? (NBTBase) value : null;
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
