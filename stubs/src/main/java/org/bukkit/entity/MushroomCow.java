// Stand-in for the Bukkit API: a mooshroom.
package org.bukkit.entity;

public interface MushroomCow extends LivingEntity {
}
