// Stand-in for net.minecraft.server.v1_12_R1.MinecraftKey.
package net.minecraft.server.v1_12_R1;

public class MinecraftKey extends standin.nms.MinecraftKey {
    public MinecraftKey(String key) {
        super(key);
    }
}
