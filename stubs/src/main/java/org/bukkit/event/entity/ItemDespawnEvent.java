// Stand-in for the Bukkit API: a dropped item is about to despawn.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class ItemDespawnEvent extends EntityEvent implements Cancellable {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    private boolean cancel;

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * The location is ignored in this stub; Bukkit keeps it for getLocation.
     */
    public ItemDespawnEvent(Item despawnee, Location loc) {
        super(despawnee);
    }

    @Override
    public Item getEntity() {
        return (Item) entity;
    }
}
