// Stand-in for net.minecraft.server: a namespaced key ("minecraft:item").
package standin.nms;

public abstract class MinecraftKey {
    private final String key;

    protected MinecraftKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
