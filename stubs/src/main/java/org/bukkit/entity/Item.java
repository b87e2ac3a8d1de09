// Stand-in for the Bukkit API: a dropped item entity.
package org.bukkit.entity;

public interface Item extends Entity {
    void setPickupDelay(int delay);
}
