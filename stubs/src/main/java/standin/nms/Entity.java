// Stand-in for net.minecraft.server: what every version's Entity shares.
package standin.nms;

import org.bukkit.entity.Player;

public abstract class Entity {
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    // The Bukkit side: set when the entity is added to a world (items) or created (players).
    protected org.bukkit.entity.Entity bukkitEntity;

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public org.bukkit.entity.Entity getBukkitEntity() {
        return bukkitEntity;
    }

    public boolean isSneaking() {
        return bukkitEntity instanceof Player && ((Player) bukkitEntity).isSneaking();
    }
}
