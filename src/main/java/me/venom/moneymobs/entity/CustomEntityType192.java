/*
 * Registers a custom item entity class in two static maps of EntityTypes, spawns instances of it
 * at a Bukkit location, and checks whether a mob id may spawn. Any static call initializes the
 * enum first, and its single constant's constructor does the registration, so the class is
 * registered before spawnEntity runs.
 */
package me.venom.moneymobs.entity;

import java.util.Map;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.listeners.MobArenaListener;

import net.minecraft.server.v1_9_R2.Entity;
import net.minecraft.server.v1_9_R2.EntityTypes;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.entity.Item;

public enum CustomEntityType192
{
  CUSTOMITEM("Item", 1, CustomEntityItem192.class);

  CustomEntityType192(String name, int id, Class<? extends Entity> custom)
  {
    // Runs once, when the enum class is initialized.
    addToMaps(custom, name, id);
  }

  public static Item spawnEntity(CustomEntityItem192 entity, Location loc)
  {
    // Coordinates and rotation are set before addEntity so the entity appears at loc; loc's world
    // must be a CraftWorld.
    entity.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
    ((CraftWorld)loc.getWorld()).getHandle().addEntity(entity);
    return (Item)entity.getBukkitEntity();
  }

  /**
   * Adds the class to two maps fetched reflectively from EntityTypes, one keyed to the name and
   * one to the id.
   */
  private static void addToMaps(Class clazz, String name, int id)
  {
    ((Map)CustomEntityItem192.getPrivateField("d", EntityTypes.class, null)).put(clazz, name);
    ((Map)CustomEntityItem192.getPrivateField("f", EntityTypes.class, null)).put(clazz, Integer.valueOf(id));
  }

  public static boolean willSpawn(Integer mobID)
  {
    boolean spawn = true;
    // The result is false only when Main.ma holds and mobID is listed; e.g. with Main.ma false
    // every id yields true.
    if ((Main.ma) && (MobArenaListener.mobs.contains(mobID)))
    {
      spawn = false;
    }
    return spawn;
  }
}
