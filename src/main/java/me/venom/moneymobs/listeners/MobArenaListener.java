package me.venom.moneymobs.listeners;

import java.util.HashSet;
import java.util.Set;

import com.garbagemule.MobArena.MobArenaHandler;

import me.venom.moneymobs.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * MobArena hook, registered only when MobArena is present. Arena monsters that die while arena
 * drops are off are recorded in mobs, so CustomEntityType*.willSpawn drops no money for them.
 */
public class MobArenaListener implements Listener {

    public static Set<Integer> mobs = new HashSet<Integer>();

    // LOWEST runs before MainListener's onDeath, which pays the kill.
    @EventHandler(priority = EventPriority.LOWEST)
    public void onDeath(final EntityDeathEvent event) {
        if (new MobArenaHandler().isMonsterInArena(event.getEntity()) && !Main.getMobUtils().getMobs().getMobArenaDropsEnabled()) {
            mobs.add(event.getEntity().getEntityId());
        }
    }
}
