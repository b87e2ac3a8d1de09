// Stand-in for net.minecraft.server.v1_12_R1.EntityTypes.
package net.minecraft.server.v1_12_R1;

public class EntityTypes {
    /**
     * Starts empty here, unlike the real registry of vanilla entities.
     */
    public static final RegistryMaterials<MinecraftKey, Class<? extends Entity>> b = new RegistryMaterials<MinecraftKey, Class<? extends Entity>>();
}
