// Stand-in for the Bukkit API: a guardian (elder or not, as up to 1.10).
package org.bukkit.entity;

public interface Guardian extends LivingEntity {
    boolean isElder();
}
