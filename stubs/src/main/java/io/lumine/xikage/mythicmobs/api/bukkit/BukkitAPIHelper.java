// Stand-in for MythicMobs 4: spawns "mythic" mobs (mobName is an EntityType name) and remembers them.
package io.lumine.xikage.mythicmobs.api.bukkit;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

import java.util.HashSet;
import java.util.Set;

public class BukkitAPIHelper {
    private final Set<Integer> spawned = new HashSet<Integer>();

    public boolean isMythicMob(Entity entity) {
        return spawned.contains(entity.getEntityId());
    }

    public Entity spawnMythicMob(String mobName, Location location) {
        Entity entity = location.getWorld().spawnEntity(location, EntityType.valueOf(mobName.toUpperCase()));
        spawned.add(entity.getEntityId());
        return entity;
    }
}
