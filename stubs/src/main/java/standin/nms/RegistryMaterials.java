// Stand-in for net.minecraft.server: the 1.11/1.12 id/key/value registry.
package standin.nms;

import java.util.HashMap;
import java.util.Map;

public abstract class RegistryMaterials<K, V> {
    private final Map<Integer, V> byId = new HashMap<Integer, V>();

    /**
     * The key is ignored in this stub, unlike the real registry, which also maps each key to its
     * value.
     */
    public void a(int id, K key, V value) {
        byId.put(id, value);
    }
}
