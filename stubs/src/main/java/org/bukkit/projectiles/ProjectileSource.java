// Stand-in for the Bukkit API: what shot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
