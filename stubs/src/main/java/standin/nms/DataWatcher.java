// Stand-in for net.minecraft.server: the 1.8 DataWatcher, a map of slot values.
package standin.nms;

import java.util.HashMap;
import java.util.Map;

public abstract class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public void watch(int slot, Object value) {
        values.put(slot, value);
    }

    // Marks a slot dirty for clients; there are none here.
    public void update(int slot) {
    }

    protected Object get(int slot) {
        return values.get(slot);
    }
}
