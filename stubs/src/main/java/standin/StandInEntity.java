// Stand-in server: base of all entities (id, type, position, custom name, vehicle).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class StandInEntity implements Entity {
    protected final StandInServer server;
    private final int id;
    private final UUID uuid;
    private final EntityType type;
    private StandInWorld world;
    private double x, y, z;
    private float yaw, pitch;
    private boolean dead;
    private String customName;
    private boolean customNameVisible;
    private Entity vehicle;

    public StandInEntity(StandInWorld world, EntityType type, Location loc, UUID uuid) {
        this.server = world.getServer();
        this.id = server.nextEntityId();
        this.uuid = uuid == null ? UUID.randomUUID() : uuid;
        this.type = type;
        this.world = world;
        x = loc.getX();
        y = loc.getY();
        z = loc.getZ();
        yaw = loc.getYaw();
        pitch = loc.getPitch();
    }

    public int getEntityId() { return id; }
    public UUID getUniqueId() { return uuid; }
    public EntityType getType() { return type; }
    public StandInWorld getWorld() { return world; }
    public boolean isDead() { return dead; }
    void setDead() { dead = true; }

    public Location getLocation() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    /**
     * Always returns true and keeps the old yaw and pitch, unlike Bukkit, whose teleport also
     * takes the yaw and pitch of the location.
     */
    public boolean teleport(Location l) {
        world = (StandInWorld) l.getWorld();
        x = l.getX();
        y = l.getY();
        z = l.getZ();
        return true;
    }

    /**
     * Compares centre points only, unlike Bukkit, which tests bounding boxes grown by dx, dy and
     * dz.
     */
    public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity e : world.getEntities()) {
            Location l = e.getLocation();
            if (e != this && Math.abs(l.getX() - x) <= dx && Math.abs(l.getY() - y) <= dy && Math.abs(l.getZ() - z) <= dz) {
                near.add(e);
            }
        }
        return near;
    }

    public Entity getVehicle() { return vehicle; }
    public void setVehicle(Entity vehicle) { this.vehicle = vehicle; }

    public void remove() {
        world.remove(this);
    }

    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }

    public String getName() {
        return customName != null ? customName : type.name();
    }

    /** Mobs ignore messages. */
    public void sendMessage(String message) {
    }

    public boolean hasPermission(String name) { return isOp(); }
    public boolean isOp() { return false; }

    /** "ZOMBIE id=3". */
    public String describe() {
        return type + " id=" + id;
    }

    @Override
    public String toString() {
        return describe();
    }
}
