// Stand-in for the Bukkit API: a living entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Damageable, ProjectileSource {
    Location getEyeLocation();

    Player getKiller();

    boolean getCanPickupItems();

    void setCanPickupItems(boolean pickup);
}
