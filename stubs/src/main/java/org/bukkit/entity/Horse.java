// Stand-in for the Bukkit API: a horse with its variant (as up to 1.10).
package org.bukkit.entity;

public interface Horse extends LivingEntity {
    Variant getVariant();

    enum Variant {
        HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE, LLAMA
    }
}
