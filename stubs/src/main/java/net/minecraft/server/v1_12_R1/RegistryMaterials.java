// Stand-in for net.minecraft.server.v1_12_R1.RegistryMaterials.
package net.minecraft.server.v1_12_R1;

public class RegistryMaterials<K, V> extends standin.nms.RegistryMaterials<K, V> {
}
