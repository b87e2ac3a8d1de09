// Stand-in server: a world holding its entities in memory; prints spawns, removals, sounds and particles.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {
    private final StandInServer server;
    private final String name;
    private final Map<Integer, StandInEntity> entities = new LinkedHashMap<Integer, StandInEntity>();
    private final Spigot spigot = new Spigot() {
        @Override
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            Console.print("particle " + effect + " x" + particleCount + " at " + Console.at(location));
        }
    };

    public StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public StandInServer getServer() { return server; }
    public String getName() { return name; }
    public Spigot spigot() { return spigot; }

    public Location getSpawnLocation() {
        // This is always 0, 64, 0 here, while a real world returns its stored spawn point, which
        // setSpawnLocation can move.
        return new Location(this, 0, 64, 0);
    }

    /** Mobs, items and the players in this world. */
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<Entity>(entities.values());
        list.addAll(getPlayers());
        return list;
    }

    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<Player>();
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == this) {
                list.add(p);
            }
        }
        return list;
    }

    public StandInEntity entity(int id) {
        return entities.get(id);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // This goes through StandInLiving.create, so any non-living type throws
        // IllegalArgumentException here, while Bukkit's spawnEntity can also spawn entities such
        // as boats, minecarts and primed TNT.
        return spawn(type, null, location, SpawnReason.CUSTOM);
    }

    /** Fires CreatureSpawnEvent; a cancelled mob is returned but never added. */
    public StandInLiving spawn(EntityType type, String variant, Location loc, SpawnReason reason) {
        StandInLiving mob = StandInLiving.create(this, type, variant, loc);
        CreatureSpawnEvent event = new CreatureSpawnEvent(mob, reason);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            mob.setDead();
            Console.print("spawn of " + type + " cancelled");
            return mob;
        }
        entities.put(mob.getEntityId(), mob);
        Console.print("spawned " + mob.describe() + (mob.variant() == null ? "" : " (" + mob.variant() + ")")
                + " at " + Console.at(loc));
        return mob;
    }

    /** A new item entity for a version's NMS item handle; prints the item line. */
    public StandInItem addHandleItem(Object handle, ItemStack stack, double x, double y, double z) {
        StandInItem item = new StandInItem(this, handle, stack, new Location(this, x, y, z));
        entities.put(item.getEntityId(), item);
        Console.print(item.describe());
        return item;
    }

    public void remove(Entity e) {
        if (entities.remove(e.getEntityId()) != null) {
            Console.print("removed " + e.getEntityId());
        }
        ((StandInEntity) e).setDead();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Console.print("sound " + sound + " at " + Console.at(location));
    }
}
