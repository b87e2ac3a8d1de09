// Stand-in server: an arrow shot by someone (used as the damager of "hit ... arrow").
package standin;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.projectiles.ProjectileSource;

public class StandInArrow extends StandInEntity implements Arrow {
    private final ProjectileSource shooter;

    public StandInArrow(LivingEntity shooter) {
        super((StandInWorld) shooter.getWorld(), EntityType.ARROW, shooter.getEyeLocation(), null);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() { return shooter; }
}
