/*
 * Spawns a custom item entity at a Bukkit location and decides whether a mob id may spawn. On the
 * first spawn, addCustomEntity registers the item class with the server's entity registry and
 * flips a shared flag, so later spawns skip registration.
 */
package me.venom.moneymobs.entity;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.listeners.MobArenaListener;

import net.minecraft.server.v1_11_R1.Entity;
import net.minecraft.server.v1_11_R1.EntityTypes;
import net.minecraft.server.v1_11_R1.MinecraftKey;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Item;

public class CustomEntityType1111
{
  /**
   * Set after the first registration so that registerEntity is not repeated by later
   * addCustomEntity calls.
   */
  public static boolean isSet = false;

  public static Item addCustomEntity(CustomEntityItem1111 entityItem, String name, Class<? extends Entity> customClass, Location loc)
  {
    if (!isSet)
    {
      registerEntity();
      isSet = true;
    }
    // The location and rotation are applied before addEntity, so the entity enters the world where
    // loc points.
    entityItem.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
    ((CraftWorld)loc.getWorld()).getHandle().addEntity(entityItem);
    return (Item)entityItem.getBukkitEntity();
  }

  public static void registerEntity()
  {
    MinecraftKey minecraftKey = new MinecraftKey("minecraft:item");
    // Passes id 1, the minecraft:item key and CustomEntityItem1111 to the registry held in
    // EntityTypes.b.
    EntityTypes.b.a(1, minecraftKey, CustomEntityItem1111.class);
  }
  public static boolean willSpawn(Integer mobID)
  {
    boolean spawn = true;
    // The result is false only if Main.ma is true and mobID is in MobArenaListener.mobs; otherwise
    // it is true.
    if ((Main.ma) && (MobArenaListener.mobs.contains(mobID)))
    {
      spawn = false;
    }
    return spawn;
  }
}
