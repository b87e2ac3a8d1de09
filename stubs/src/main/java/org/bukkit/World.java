// Stand-in for the Bukkit API: org.bukkit.World with its Spigot part.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface World {
    String getName();

    Location getSpawnLocation();

    List<Entity> getEntities();

    List<LivingEntity> getLivingEntities();

    List<Player> getPlayers();

    Entity spawnEntity(Location location, EntityType type);

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playEffect(Location location, Effect effect, int data);

    Spigot spigot();

    class Spigot {
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
