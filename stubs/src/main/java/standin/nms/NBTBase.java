// Stand-in for net.minecraft.server: NBT shared by every version; only compounds exist, so the entries live here.
package standin.nms;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NBTBase {
    private final Map<String, Object> entries = new LinkedHashMap<String, Object>();

    public void setString(String key, String value) {
        entries.put(key, value);
    }

    public String getString(String key) {
        Object value = entries.get(key);
        return value instanceof String ? (String) value : "";
    }

    protected void put(String key, NBTBase value) {
        entries.put(key, value);
    }

    protected Object value(String key) {
        return entries.get(key);
    }

    // Copies every entry into copy, nested compounds deeply, and returns copy.
    protected <T extends NBTBase> T copyInto(T copy) {
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            Object value = e.getValue();
            ((NBTBase) copy).entries.put(e.getKey(), value instanceof NBTBase ? ((NBTBase) value).clone() : value);
        }
        return copy;
    }

    @Override
    public abstract NBTBase clone();

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && entries.equals(((NBTBase) o).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
