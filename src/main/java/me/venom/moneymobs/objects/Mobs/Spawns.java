/*
 * Maps each spawn type string to its Spawn entry. Each entry holds the type, an enabled flag and
 * an int chance.
 */
package me.venom.moneymobs.objects.Mobs;

import java.util.HashMap;

public class Spawns {
    private HashMap<String, Spawn> spawns;

    public Spawns(HashMap<String, Spawn> spawns) {
        this.spawns = spawns;
    }

    public HashMap<String, Spawn> getSpawns() {
        return spawns;
    }

    /**
     * Returns null when type has no entry, because HashMap.get does so. Callers must check the
     * result before they read its fields.
     */
    public Spawn getFromType(String type) {
        return spawns.get(type);
    }

    public static class Spawn {
        private String type;
        private boolean enabled;
        private int chance;

        public Spawn(String type, boolean enabled, int chance) {
            this.type = type;
            this.enabled = enabled;
            this.chance = chance;
        }

        public String getSpawnType() {
            return type;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getChance() {
            return chance;
        }
    }
}
