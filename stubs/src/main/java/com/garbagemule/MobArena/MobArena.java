// Stand-in for MobArena: the plugin; spawnArenaMonster is stand-in only and records arena monsters.
package com.garbagemule.MobArena;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.java.JavaPlugin;

import java.util.HashSet;
import java.util.Set;

public class MobArena extends JavaPlugin {
    static MobArena instance;
    final Set<Integer> monsters = new HashSet<Integer>();

    public MobArena() {
        instance = this;
    }

    /**
     * Only this stub has spawnArenaMonster: MobArenaHandler counts an entity as an arena monster
     * only if it was spawned through this method.
     */
    public LivingEntity spawnArenaMonster(EntityType type, Location location) {
        LivingEntity entity = (LivingEntity) location.getWorld().spawnEntity(location, type);
        monsters.add(entity.getEntityId());
        return entity;
    }
}
