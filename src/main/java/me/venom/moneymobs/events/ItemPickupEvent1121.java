/*
 * Carries the details of a custom item pickup to Bukkit listeners. These are the item entity, the
 * player, the spawn reason text, the mob id, and flags for player involvement, dropping and a
 * block source with its type. All values are fixed by the constructor with no setters. The class
 * does not implement Cancellable, so listeners can read the event but not cancel it.
 */
package me.venom.moneymobs.events;

import me.venom.moneymobs.entity.CustomEntityItem1121;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ItemPickupEvent1121 extends Event
{
  /**
   * Bukkit looks listeners up through the static getHandlerList, so this one list serves every
   * instance; getHandlers must return the same object.
   */
  private static final HandlerList handlers = new HandlerList();
  private CustomEntityItem1121 item;
  private Player player;
  private String spawnReason;
  private int mobID;
  private boolean byPlayer;
  private boolean drop;
  private boolean block;
  private String blockType;

/**
 * Stores each argument as given with no checks; a null item makes getItem throw
 * NullPointerException.
 */
public ItemPickupEvent1121(CustomEntityItem1121 item, Player player, String spawnReason, int mobID, boolean byPlayer, boolean drop, boolean block, String blockType)
  {
    this.item = item;
    this.player = player;
    this.spawnReason = spawnReason;
    this.mobID = mobID;
    this.byPlayer = byPlayer;
    this.drop = drop;
    this.block = block;
    this.blockType = blockType;
  }

  public boolean isBlock() {
    return this.block;
  }

  public String getBlockType() {
    return this.blockType;
  }

  public int getMobID() {
    return this.mobID;
  }

  public boolean isPlayer() { return this.byPlayer; }

  public String getSpawnReasonType() {
    return this.spawnReason;
  }

  public HandlerList getHandlers()
  {
    return handlers;
  }

  public static HandlerList getHandlerList()
  {
    return handlers;
  }

  /**
   * Converts the stored server entity to its Bukkit Item view on each call.
   */
  public Item getItem() {
    return (Item)this.item.getBukkitEntity();
  }

  public Player getPlayer() {
    return this.player;
  }

  public boolean isDropped() {
    return this.drop;
  }
}
