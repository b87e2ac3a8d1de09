// Stand-in server: living entities; the nested classes are the mobs the plugin casts to (with their variants).
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class StandInLiving extends StandInEntity implements LivingEntity {
    private double health = 20;
    private Player killer;
    private boolean canPickupItems = true;

    public StandInLiving(StandInWorld world, EntityType type, Location loc, UUID uuid) {
        super(world, type, loc, uuid);
    }

    /** A mob of the type; variant as in the console's spawn line (e.g. ELDER, WITHER, HUSK, DONKEY) or null. */
    static StandInLiving create(StandInWorld w, EntityType type, String variant, Location loc) {
        StandInLiving mob;
        switch (type) {
            case RABBIT: mob = new Rabbit(w, loc); break;
            case HORSE: mob = new Horse(w, loc); break;
            case GUARDIAN: mob = new Guardian(w, loc); break;
            case SKELETON: mob = new Skeleton(w, loc); break;
            case ZOMBIE: mob = new Zombie(w, loc); break;
            case MUSHROOM_COW: mob = new MushroomCow(w, loc); break;
            default:
                if (!type.isAlive() || type == EntityType.PLAYER) {
                    throw new IllegalArgumentException(type + " is not a mob");
                }
                mob = new StandInLiving(w, type, loc, null);
        }
        if (variant != null) {
            mob.setVariant(variant);
        }
        return mob;
    }

    void setVariant(String variant) {
        throw new IllegalArgumentException("no variant " + variant + " for " + getType());
    }

    public double getHealth() { return health; }
    /**
     * Out-of-range values are clamped into 0 to the maximum, whereas CraftBukkit throws
     * IllegalArgumentException for health below 0 or above the maximum; reaching 0 here also
     * leaves the entity alive.
     */
    public void setHealth(double health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    /**
     * This is fixed at 20 for every type, while a real server returns each entity's own maximum,
     * which differs between types and can be changed with setMaxHealth.
     */
    public double getMaxHealth() { return 20; }
    public Player getKiller() { return killer; }
    public void setKiller(Player killer) { this.killer = killer; }
    public boolean getCanPickupItems() { return canPickupItems; }
    public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }

    protected double getEyeHeight() {
        // This is fixed at 1.5 for every mob type (players override it), while on a real server
        // eye height depends on the entity's type and size.
        return 1.5;
    }

    public Location getEyeLocation() {
        return getLocation().add(0, getEyeHeight(), 0);
    }

    /** The variant shown in the spawn line, or null. */
    String variant() {
        return null;
    }

    public static class Rabbit extends StandInLiving implements org.bukkit.entity.Rabbit {
        private Type rabbitType = Type.BROWN;

        Rabbit(StandInWorld w, Location loc) { super(w, EntityType.RABBIT, loc, null); }
        public Type getRabbitType() { return rabbitType; }
        void setVariant(String v) { rabbitType = Type.valueOf(v); }
        String variant() { return rabbitType == Type.THE_KILLER_BUNNY ? rabbitType.name() : null; }
    }

    public static class Horse extends StandInLiving implements org.bukkit.entity.Horse {
        private Variant variant = Variant.HORSE;

        Horse(StandInWorld w, Location loc) { super(w, EntityType.HORSE, loc, null); }
        public Variant getVariant() { return variant; }
        void setVariant(String v) { variant = Variant.valueOf(v); }
        String variant() { return variant == Variant.HORSE ? null : variant.name(); }
    }

    public static class Guardian extends StandInLiving implements org.bukkit.entity.Guardian {
        private boolean elder;

        Guardian(StandInWorld w, Location loc) { super(w, EntityType.GUARDIAN, loc, null); }
        public boolean isElder() { return elder; }
        void setVariant(String v) {
            if (!v.equals("ELDER")) {
                super.setVariant(v);
            }
            elder = true;
        }
        String variant() { return elder ? "ELDER" : null; }
    }

    public static class Skeleton extends StandInLiving implements org.bukkit.entity.Skeleton {
        private SkeletonType skeletonType = SkeletonType.NORMAL;

        Skeleton(StandInWorld w, Location loc) { super(w, EntityType.SKELETON, loc, null); }
        public SkeletonType getSkeletonType() { return skeletonType; }
        void setVariant(String v) { skeletonType = SkeletonType.valueOf(v); }
        String variant() { return skeletonType == SkeletonType.NORMAL ? null : skeletonType.name(); }
    }

    /** Villager zombies and husks as in 1.10: isVillager() with a profession (HUSK for husks). */
    public static class Zombie extends StandInLiving implements org.bukkit.entity.Zombie {
        private org.bukkit.entity.Villager.Profession profession;

        Zombie(StandInWorld w, Location loc) { super(w, EntityType.ZOMBIE, loc, null); }
        public boolean isVillager() { return profession != null; }
        public org.bukkit.entity.Villager.Profession getVillagerProfession() { return profession; }

        void setVariant(String v) {
            if (!v.equals("VILLAGER") && !v.equals("HUSK")) {
                super.setVariant(v);
            }
            profession = v.equals("HUSK") ? org.bukkit.entity.Villager.Profession.HUSK : org.bukkit.entity.Villager.Profession.FARMER;
        }

        String variant() {
            return profession == null ? null : profession == org.bukkit.entity.Villager.Profession.HUSK ? "HUSK" : "VILLAGER";
        }
    }

    public static class MushroomCow extends StandInLiving implements org.bukkit.entity.MushroomCow {
        MushroomCow(StandInWorld w, Location loc) { super(w, EntityType.MUSHROOM_COW, loc, null); }
    }
}
