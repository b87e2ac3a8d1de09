// Stand-in for ConquestiaMobs: mob levels by entity id; setLevel is stand-in only.
package com.conquestia.mobs;

import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;

import java.util.HashMap;
import java.util.Map;

public class ConquestiaMobs extends JavaPlugin {
    private static ConquestiaMobs instance;
    private final Map<Integer, Integer> levels = new HashMap<Integer, Integer>();

    public ConquestiaMobs() {
        instance = this;
    }

    public static ConquestiaMobs getInstance() {
        return instance;
    }

    public boolean isLeveled(Entity entity) {
        return levels.containsKey(entity.getEntityId());
    }

    public int getLevel(Entity entity) {
        Integer level = levels.get(entity.getEntityId());
        return level == null ? 0 : level;
    }

    /**
     * Only this stub has setLevel, and it is the only source of levels here: isLeveled is false,
     * and getLevel gives 0, for any entity never passed to it.
     */
    public void setLevel(Entity entity, int level) {
        levels.put(entity.getEntityId(), level);
    }
}
