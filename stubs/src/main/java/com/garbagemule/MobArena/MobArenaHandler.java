// Stand-in for MobArena: answers whether an entity is an arena monster.
package com.garbagemule.MobArena;

import org.bukkit.entity.LivingEntity;

public class MobArenaHandler {
    public MobArenaHandler() {
    }

    public boolean isMonsterInArena(LivingEntity entity) {
        return MobArena.instance != null && MobArena.instance.monsters.contains(entity.getEntityId());
    }
}
