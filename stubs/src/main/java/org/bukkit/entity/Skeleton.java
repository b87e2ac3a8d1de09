// Stand-in for the Bukkit API: a skeleton with its type (as up to 1.10).
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
    SkeletonType getSkeletonType();

    enum SkeletonType {
        NORMAL, WITHER, STRAY
    }
}
