// Stand-in for the Bukkit API: org.bukkit.entity.Entity (1.12: also a CommandSender with a custom name).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    int getEntityId();

    UUID getUniqueId();

    EntityType getType();

    Location getLocation();

    World getWorld();

    List<Entity> getNearbyEntities(double x, double y, double z);

    Entity getVehicle();

    void remove();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);
}
