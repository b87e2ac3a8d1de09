// Stand-in for the Bukkit API: the 1.12 entity types.
package org.bukkit.entity;

/**
 * Each constant holds only an isAlive flag, which is true when omitted. Bukkit's EntityType also
 * has names, ids and entity classes, and derives isAlive from the class.
 */
public enum EntityType {
    DROPPED_ITEM(false), EXPERIENCE_ORB(false), AREA_EFFECT_CLOUD(false), ELDER_GUARDIAN, WITHER_SKELETON, STRAY,
    EGG(false), LEASH_HITCH(false), PAINTING(false), ARROW(false), SNOWBALL(false), FIREBALL(false),
    SMALL_FIREBALL(false), ENDER_PEARL(false), ENDER_SIGNAL(false), SPLASH_POTION(false), THROWN_EXP_BOTTLE(false),
    ITEM_FRAME(false), WITHER_SKULL(false), PRIMED_TNT(false), FALLING_BLOCK(false), FIREWORK(false), HUSK,
    SPECTRAL_ARROW(false), SHULKER_BULLET(false), DRAGON_FIREBALL(false), ZOMBIE_VILLAGER, SKELETON_HORSE,
    ZOMBIE_HORSE, ARMOR_STAND, DONKEY, MULE, EVOKER_FANGS(false), EVOKER, VEX, VINDICATOR, ILLUSIONER,
    MINECART_COMMAND(false), BOAT(false), MINECART(false), MINECART_CHEST(false), MINECART_FURNACE(false),
    MINECART_TNT(false), MINECART_HOPPER(false), MINECART_MOB_SPAWNER(false), CREEPER, SKELETON, SPIDER, GIANT,
    ZOMBIE, SLIME, GHAST, PIG_ZOMBIE, ENDERMAN, CAVE_SPIDER, SILVERFISH, BLAZE, MAGMA_CUBE, ENDER_DRAGON, WITHER, BAT,
    WITCH, ENDERMITE, GUARDIAN, SHULKER, PIG, SHEEP, COW, CHICKEN, SQUID, WOLF, MUSHROOM_COW, SNOWMAN, OCELOT,
    IRON_GOLEM, HORSE, RABBIT, POLAR_BEAR, LLAMA, LLAMA_SPIT(false), PARROT, VILLAGER, ENDER_CRYSTAL(false),
    LINGERING_POTION(false), FISHING_HOOK(false), LIGHTNING(false), WEATHER(false), PLAYER, COMPLEX_PART(false),
    TIPPED_ARROW(false), UNKNOWN(false);

    private final boolean living;

    EntityType() {
        this(true);
    }

    EntityType(boolean living) {
        this.living = living;
    }

    public boolean isAlive() {
        return living;
    }
}
