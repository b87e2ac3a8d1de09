/*
 * Defines a custom Bukkit event that carries details of a player picking up a custom item entity:
 * the item wrapper, the player, a spawn reason string, a mob ID and three flags plus a block type.
 * All values are set once in the constructor and only read back through getters. Bukkit requires
 * both getHandlers and the static getHandlerList, and both return the one shared handler list.
 */
package me.venom.moneymobs.events;

import me.venom.moneymobs.entity.CustomEntityItem192;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ItemPickupEvent192 extends Event {
    /**
     * Static, so every instance of this event shares one listener registry.
     */
    private final static HandlerList handlers = new HandlerList();
    private CustomEntityItem192 item;
    private Player player;
    private int mobID;
    private String spawnReason;
    private boolean byPlayer;
    private boolean drop;
    private boolean block;
    private String blockType;

    public ItemPickupEvent192(CustomEntityItem192 item, Player player, String spawnReason, int mobID, boolean byPlayer, boolean drop, boolean block, String blockType) {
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
        return block;
    }

    public String getBlockType() {
        return blockType;
    }

    /**
     * Returns the constructor's mobID argument.
     */
    public int getMobID() {
        return mobID;
    }

    /**
     * Returns the constructor's byPlayer flag, not whether getPlayer is non-null.
     */
    public boolean isPlayer() {
        return byPlayer;
    }

    public String getSpawnReasonType() {
        return spawnReason;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public org.bukkit.entity.Item getItem() {
        // Unwraps the custom item through getBukkitEntity and casts it, so a result that is not an
        // Item throws ClassCastException here.
        return ((org.bukkit.entity.Item) item.getBukkitEntity());
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isDropped() {
        return drop;
    }
}
