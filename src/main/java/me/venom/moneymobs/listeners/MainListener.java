/*
 * Pays out money for kills on a Bukkit server by dropping money items and crediting the economy
 * when a player picks one up. onSpawn or putIn tags a living entity in killable and health
 * (onSpawn also fills reasons), and onDamage sums the damage that players deal to it. onDeath
 * checks that player's share of the damage, the region, the chance and spawn-reason rolls, then
 * calls dropMoney for a mob or dropPlayerMoney for a player. Those methods spawn a
 * version-specific item entity and record its amount in worth under the item's entity id. A pickup
 * handler per supported server version reads that amount back, applies multipliers and boosters,
 * pays it out and deletes the entry.
 */
package me.venom.moneymobs.listeners;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.venom.moneymobs.Lang;
import me.venom.moneymobs.Main;
import me.venom.moneymobs.boosters.Booster;
import me.venom.moneymobs.boosters.Boosters;
import me.venom.moneymobs.entity.CustomEntityItem1101;
import me.venom.moneymobs.entity.CustomEntityItem1111;
import me.venom.moneymobs.entity.CustomEntityItem1121;
import me.venom.moneymobs.entity.CustomEntityItem181;
import me.venom.moneymobs.entity.CustomEntityItem182;
import me.venom.moneymobs.entity.CustomEntityItem183;
import me.venom.moneymobs.entity.CustomEntityItem191;
import me.venom.moneymobs.entity.CustomEntityItem192;
import me.venom.moneymobs.entity.CustomEntityType1101;
import me.venom.moneymobs.entity.CustomEntityType1111;
import me.venom.moneymobs.entity.CustomEntityType1121;
import me.venom.moneymobs.entity.CustomEntityType181;
import me.venom.moneymobs.entity.CustomEntityType182;
import me.venom.moneymobs.entity.CustomEntityType183;
import me.venom.moneymobs.entity.CustomEntityType191;
import me.venom.moneymobs.entity.CustomEntityType192;
import me.venom.moneymobs.events.ItemPickupEvent1101;
import me.venom.moneymobs.events.ItemPickupEvent1111;
import me.venom.moneymobs.events.ItemPickupEvent1121;
import me.venom.moneymobs.events.ItemPickupEvent181;
import me.venom.moneymobs.events.ItemPickupEvent182;
import me.venom.moneymobs.events.ItemPickupEvent183;
import me.venom.moneymobs.events.ItemPickupEvent191;
import me.venom.moneymobs.events.ItemPickupEvent192;
import me.venom.moneymobs.events.MoneyDropEvent;
import me.venom.moneymobs.events.MoneyPickupEvent;
import me.venom.moneymobs.gui.toggles.TogglesMobsGui;
import me.venom.moneymobs.objects.Mobs.ConquestiaMobs;
import me.venom.moneymobs.objects.settings.Settings;
import me.venom.moneymobs.utils.BonusUtils;
import me.venom.moneymobs.utils.MobUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Implements Listener for spawn, damage, death, shear, despawn, hopper and per-version pickup
 * events. Its static fields and helpers hold the shared state, so other code can tag entities or
 * drop money without an instance.
 */
public class MainListener implements Listener
{
    /**
     * Maps a money item's entity id to its amount. dropMoney, dropPlayerMoney and cmdDropMoney put
     * an entry here once MoneyDropEvent has run. A pickup handler reads the entry, pays it and
     * removes it. onItemDespawn and onInvPickup use the key only to tell money items from ordinary
     * ones.
     */
    public static HashMap<Integer, Double> worth;
    /**
     * Maps a living entity's id to its mob config key, such as WITHER_SKELETON or KILLER_RABBIT.
     * onDeath's mob branch needs this key. The pickup handlers also turn an item's mob id back
     * into a key for the permission check, which is why onDeathDone leaves it in place.
     */
    public static HashMap<Integer, String> killable;
    /**
     * Maps an entity id to the spawn reason name that onSpawn recorded, for example NATURAL or
     * SPAWNER. Only onSpawn fills it. Entities tagged by putIn therefore have no reason: onDeath
     * lets them pass the spawn-reason roll, and dropMoney labels their items "none".
     */
    public static HashMap<Integer, String> reasons;
    /**
     * Maps an entity id to the summed raw damage dealt by players and their arrows. onDeath does
     * nothing without an entry here, so an entity that no player ever hit drops nothing.
     */
    public static HashMap<Integer, Double> damage;
    /**
     * Maps an entity id to the health read when the entity was tagged. It is the denominator of
     * onDeath's damage share.
     */
    public static HashMap<Integer, Double> health;
    /**
     * Counter bumped before each money stack is built and written into that stack's lore by
     * moneyStack, so consecutive drops carry different lore. Being an int, it wraps to a negative
     * number after Integer.MAX_VALUE increments.
     */
    public static int value;
    /**
     * These three are shared by the static drop methods and the handlers. The constructor fills
     * them, so they are null until a MainListener has been created, and any static drop method
     * called before that fails on them.
     */
    private static MobUtils utils;
    private static Settings settings;
    private static BonusUtils bonusutils;
    
    /**
     * Pulls the mob utils and settings from Main and builds a new BonusUtils. The fields are
     * static, so each new instance replaces what every other instance and every static caller
     * sees.
     */
    public MainListener() {
        MainListener.utils = Main.getMobUtils();
        MainListener.bonusutils = new BonusUtils(Main.getPlugin());
        MainListener.settings = Main.getSettings();
    }
    
    /**
     * Replaces the mob utils and settings for all callers at once. bonusutils keeps the instance
     * the constructor built.
     */
    public static void setUtils(final MobUtils mobUtils, final Settings s) {
        MainListener.utils = mobUtils;
        MainListener.settings = s;
    }
    
    /**
     * Builds a server-internal class name from the version segment of the CraftBukkit package.
     * With package org.bukkit.craftbukkit.v1_12_R1 the dots become commas, index 3 of the split is
     * v1_12_R1, and the name IChatBaseComponent becomes
     * net.minecraft.server.v1_12_R1.IChatBaseComponent. A missing class leaves as
     * ClassNotFoundException, rethrown unchecked, never as null.
     */
    public static Class<?> getNMSClass(final String name) {
        try {
            // Dots are swapped for commas before splitting because String.split takes a regular
            // expression, in which a bare dot matches any character. A package name with fewer
            // than four segments makes index 3 throw ArrayIndexOutOfBoundsException, which the
            // catch rethrows.
            final String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3] + ".";
            final String className = "net.minecraft.server." + version + name;
            return Class.forName(className);
        }
        catch (Throwable t) {
            // sneakyThrow never returns. Writing throw in front of the call lets the compiler
            // accept the method without a return statement after the catch.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Turns a JSON chat string into a chat component for the title packets. It takes the nested
     * class of IChatBaseComponent whose name contains ChatSerializer, falls back to a top-level
     * ChatSerializer class, and calls that class's one-String method a with the text.
     */
    @SuppressWarnings("rawtypes")
	private Object getIchat(final String text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class serializer = null;
        Class[] declaredClasses;
        // The loop does not stop at a match. If several nested class names contain ChatSerializer,
        // the last one in getClasses order is used.
        for (int length = (declaredClasses = getNMSClass("IChatBaseComponent").getClasses()).length, i = 0; i < length; ++i) {
            final Class cl = declaredClasses[i];
            if (cl.getName().contains("ChatSerializer")) {
                serializer = cl;
            }
        }
        // Reached only when no nested class matched. A missing top-level class throws from
        // getNMSClass here rather than leaving serializer null.
        if (serializer == null && getNMSClass("ChatSerializer") != null) {
            serializer = getNMSClass("ChatSerializer");
        }
        final Method chatC = serializer.getMethod("a", String.class);
        return chatC.invoke(text, text);
    }
    
    /**
     * Builds a title packet by reflection. It finds the EnumTitleAction class the same way
     * eTitleAction does, then calls the PacketPlayOutTitle constructor that takes that enum, a
     * chat component and three ints, passing ti, st and ts in that order. The pickup handlers pass
     * 0, 1, 0 for subtitles and 1, 1, 1 for titles.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private Object getPPOT(final Object action, final Object ichat, final int ti, final int st, final int ts) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class eClass = null;
        Class[] declaredClasses;
        for (int length = (declaredClasses = getNMSClass("PacketPlayOutTitle").getClasses()).length, i = 0; i < length; ++i) {
            final Class e = declaredClasses[i];
            if (e.getName().contains("EnumTitleAction")) {
                eClass = e;
            }
        }
        if (eClass == null && getNMSClass("EnumTitleAction") != null) {
            eClass = getNMSClass("EnumTitleAction");
        }
        // The constructor is looked up by exact parameter types. A server whose PacketPlayOutTitle
        // lacks this five-argument form throws NoSuchMethodException, which the pickup handlers
        // catch and print.
        final Constructor titleC = getNMSClass("PacketPlayOutTitle").getConstructor(eClass, getNMSClass("IChatBaseComponent"), Integer.TYPE, Integer.TYPE, Integer.TYPE);
        return titleC.newInstance(action, ichat, ti, st, ts);
    }
    
    /**
     * Reaches the player's network connection. getHandle on the CraftBukkit player gives the
     * server-side player object, and its playerConnection field holds the connection that the
     * pickup handlers call sendPacket on. Any reflection failure is rethrown unchecked, so null is
     * never returned through the catch.
     */
    public static Object getConnection(final Player player) {
        Object con = null;
        try {
            final Method getHandle = player.getClass().getMethod("getHandle");
            final Object nmsPlayer = getHandle.invoke(player);
            // getField sees only public fields, though it also searches superclasses, so the
            // connection field must be public on the handle's class or one of its parents.
            final Field conField = nmsPlayer.getClass().getField("playerConnection");
            con = conField.get(nmsPlayer);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
        return con;
    }
    
    /**
     * Resolves a title action constant by name from the EnumTitleAction class, found as in
     * getPPOT. The name is upper-cased first, so "subtitle" and "SUBTITLE" give the same constant.
     * A name with no matching constant makes Enum.valueOf throw IllegalArgumentException.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	private Object eTitleAction(final String action) {
        Class eClass = null;
        Class[] declaredClasses;
        for (int length = (declaredClasses = getNMSClass("PacketPlayOutTitle").getClasses()).length, i = 0; i < length; ++i) {
            final Class e = declaredClasses[i];
            if (e.getName().contains("EnumTitleAction")) {
                eClass = e;
            }
        }
        if (eClass == null && getNMSClass("EnumTitleAction") != null) {
            eClass = getNMSClass("EnumTitleAction");
        }
        return Enum.valueOf(eClass, action.toUpperCase());
    }
    
    /**
     * Tags a newly spawned creature as a money mob. The spawn reason's config entry must be
     * enabled and the world must be listed. The entity type is then refined into a config key, and
     * only keys that exist and are enabled in the mob config get killable, reasons and health
     * entries.
     */
    @EventHandler
    public void onSpawn(final CreatureSpawnEvent e) {
        // Both checks run before any per-type work. A spawn in an unlisted world, or with a
        // disabled spawn reason, stays untagged, and onDeath's mob branch can never pay for it.
        if (MainListener.utils.getMobs().getSpawns().getFromType(e.getSpawnReason().name()).getEnabled() && MainListener.settings.getEnabledWorlds().contains(e.getEntity().getWorld().getName())) {
            final Entity ent = e.getEntity();
            final EntityType type = e.getEntityType();
            String t = type.toString().toUpperCase();
            // nms ends up as the version segment plus a dot, for example v1_11_R1. It is used
            // below to allow the STRAY and HUSK keys only on 1_10_R1, 1_11_R1 and 1_12_R1.
            String nms = Bukkit.getServer().getClass().getPackage().getName();
            nms = nms.replace(".", ",").split(",")[3] + ".";
            String s = type.toString();
            switch (s) {
                // A rabbit keeps the RABBIT key unless it is the killer type, which uses its own
                // KILLER_RABBIT entry.
                case "RABBIT": {
                    final Rabbit rabbit = (Rabbit)ent;
                    if (rabbit.getRabbitType() == Rabbit.Type.THE_KILLER_BUNNY) {
                        t = "KILLER_RABBIT";
                    }
                    break;
                }
                // A horse is keyed by its variant's string form instead of HORSE, so each variant
                // needs its own mob entry; a donkey spawn looks up DONKEY.
                case "HORSE": {
                    final Horse horse = (Horse)ent;
                    t = horse.getVariant().toString();
                    break;
                }
                case "GUARDIAN": {
                    final Guardian guardian = (Guardian)ent;
                    if (guardian.isElder()) {
                        t = "ELDER_GUARDIAN";
                        break;
                    }
                    break;
                }
                // A wither skeleton gets WITHER_SKELETON. On the three listed versions a STRAY
                // skeleton type sets STRAY instead; both tests read the same skeleton type, so
                // they cannot both match.
                case "SKELETON": {
                    final Skeleton skeleton = (Skeleton)ent;
                    if (skeleton.getSkeletonType() == Skeleton.SkeletonType.WITHER) {
                        t = "WITHER_SKELETON";
                    }
                    if ((nms.contains("1_10_R1") || nms.contains("1_11_R1") || nms.contains("1_12_R1")) && skeleton.getSkeletonType() == Skeleton.SkeletonType.STRAY) {
                        t = "STRAY";
                        break;
                    }
                    break;
                }
                // Only villager zombies are re-keyed. On the listed versions the HUSK profession
                // marks a husk; otherwise the key is ZOMBIE_VILLAGER.
                case "ZOMBIE": {
                    final Zombie zombie = (Zombie)ent;
                    if (zombie.isVillager()) {
                        if (nms.contains("1_10_R1") || nms.contains("1_11_R1") || nms.contains("1_12_R1")) {
                            if (zombie.getVillagerProfession() == Villager.Profession.HUSK) {
                                t = "HUSK";
                            }
                            else {
                                t = "ZOMBIE_VILLAGER";
                            }
                        }
                        else {
                            t = "ZOMBIE_VILLAGER";
                        }
                    }
                    // This runs for every zombie that reaches the switch, before the enabled check
                    // below. Even a zombie that ends up untagged therefore stops picking up
                    // dropped items, money items among them.
                    zombie.setCanPickupItems(false);
                    break;
                }
            }
            // A key that is missing from the mob map, or disabled there, ends the handler with
            // nothing recorded. onDeath then ignores the entity even if players damage it.
            if (!MainListener.utils.getMobs().getMobs().containsKey(t) || !MainListener.utils.getMobs().getMobs().get(t).getEnabled()) {
                return;
            }
            MainListener.killable.put(ent.getEntityId(), t);
            MainListener.reasons.put(ent.getEntityId(), e.getSpawnReason().name());
            // Health is read at spawn time. onDeath divides the player damage by this figure, not
            // by the health the entity had when it died.
            MainListener.health.put(ent.getEntityId(), e.getEntity().getHealth());
        }
    }
    
  
    protected String code = "USER_ID_PLACEHOLDER";
    
    /**
     * Tags an existing entity without onSpawn's checks: there is no spawn-reason test, no
     * mob-enabled test and no reasons entry. Entities that are not living, or are in unlisted
     * worlds, are ignored. Types are mapped as in onSpawn but without the version-dependent STRAY
     * and HUSK keys, and the horse key comes from the variant's name(). Being static synchronized,
     * it locks on the MainListener class.
     */
    public static synchronized void putIn(final Entity e) {
        if (MainListener.settings.getEnabledWorlds().contains(e.getWorld().getName())) {
            if (!(e instanceof LivingEntity)) {
                return;
            }
            final LivingEntity living = (LivingEntity)e;
            final EntityType type = e.getType();
            String t = type.toString().toUpperCase();
            String s = type.toString();
            switch (s) {
                case "HORSE": {
                    final Horse horse = (Horse)e;
                    t = horse.getVariant().name().toUpperCase();
                    break;
                }
                case "GUARDIAN": {
                    final Guardian guardian = (Guardian)e;
                    if (guardian.isElder()) {
                        t = "ELDER_GUARDIAN";
                        break;
                    }
                    break;
                }
                case "RABBIT": {
                    final Rabbit rabbit = (Rabbit)e;
                    if (rabbit.getRabbitType() == Rabbit.Type.THE_KILLER_BUNNY) {
                        t = "KILLER_RABBIT";
                    }
                    break;
                }
                case "ZOMBIE": {
                    final Zombie zombie = (Zombie)e;
                    if (zombie.isVillager()) {
                        t = "ZOMBIE_VILLAGER";
                    }
                    zombie.setCanPickupItems(false);
                    break;
                }
                case "SKELETON": {
                    final Skeleton skeleton = (Skeleton)e;
                    if (skeleton.getSkeletonType() == Skeleton.SkeletonType.WITHER) {
                        t = "WITHER_SKELETON";
                        break;
                    }
                    break;
                }
            }
            // With no reasons entry, onDeath skips the spawn-reason roll for this entity and
            // dropMoney labels its item "none".
            MainListener.killable.put(e.getEntityId(), t);
            MainListener.health.put(e.getEntityId(), living.getHealth());
        }
    }

    /**
     * Decides whether a death pays out. It runs at HIGHEST priority, also for cancelled events,
     * and acts only on entities with a damage entry. After the damage-share check it skips regions
     * WorldGuard marks as disabled and MythicMobs mobs. It then handles one of three cases: a
     * player killed by a non-player, a player killed by a player, or a tagged mob killed by a
     * player.
     */
    @SuppressWarnings("unused")
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
    public void onDeath(final EntityDeathEvent event) {
        if (MainListener.damage.containsKey(event.getEntity().getEntityId())) {
            boolean enoughDamage = true;
            // The share is the int of damage / health * 100. With health 20 and 8 damage the share
            // is 40, which fails a 50 percent requirement; with 25 damage it is 125 and passes.
            // The check is skipped when there is no health entry or the requirement is disabled.
            if (MainListener.health.containsKey(event.getEntity().getEntityId()) && (int)(MainListener.damage.get(event.getEntity().getEntityId()) / MainListener.health.get(event.getEntity().getEntityId()) * 100) < Main.getMobUtils().getMobs().getPercentNeeded() && Main.getMobUtils().getMobs().getPercentNeededEnabled()) {
                enoughDamage = false;
            }
            if (enoughDamage) {
                boolean wgEnabled = false;
                // Regions are consulted only when the WorldGuard setting is on and Main.wg is set;
                // otherwise every location counts as allowed.
                if (MainListener.settings.getEnableWorldguard() && Main.wg) {
                    wgEnabled = true;
                }
                boolean regionAllowed = true;
                if (wgEnabled) {
                    regionAllowed = !WorldguardMainListener.disabledRegion(event.getEntity().getLocation());
                }
                // Whenever Main.mm is set and the entity is one of its mobs, this handler drops
                // nothing for it.
                final boolean mythicmobs = Main.mm && MythicListener.isMythicMob(event.getEntity());
                boolean playerDropped = false;
                if (!mythicmobs && regionAllowed) {
                    // Player victim with no player killer. This path needs
                    // drop-if-killer-not-player, a listed world, player drops enabled, and then a
                    // pass of the chance roll.
                    if (!(event.getEntity().getKiller() instanceof Player) && event.getEntity() instanceof Player && Main.getMobUtils().getMobs().getPlayerDrop().getDrop().getSettings().getDropIfKillerNotPlayer() && MainListener.settings.getEnabledWorlds().contains(event.getEntity().getWorld().getName()) && MainListener.utils.getMobs().getPlayerDrop().getEnabled()) {
                        final Random random = new Random();
                        // nextInt(100) yields 0..99, so chance 30 passes on 30 of 100 draws, 0
                        // never and 100 always.
                        if (random.nextInt(100) < MainListener.utils.getMobs().getPlayerDrop().getChance()) {
                            // Amounts are worked in hundredths and divided back. With min 1 and
                            // max 5 the range is 100 to 500; a nextDouble of 0.25 gives 200, so
                            // money is 2.0.
                            final double min = MainListener.utils.getMobs().getPlayerDrop().getDrop().getMin() * 100.0;
                            final double max = MainListener.utils.getMobs().getPlayerDrop().getDrop().getMax() * 100.0;
                            double money = min + (max - min) * random.nextDouble();
                            money /= 100.0;
                            // DecimalFormat keeps at most two decimals, so 3.14159 becomes 3.14.
                            // Its output uses the default locale's decimal separator, so any comma
                            // is turned back into a dot before parseDouble reads it.
                            final DecimalFormat format = new DecimalFormat("##.##");
                            double value = Double.parseDouble(format.format(money).replace(',', '.'));
                            // Whole-number mode uses Math.round, which rounds half up: 2.5 becomes
                            // 3.0 and 2.49 becomes 2.0.
                            if (MainListener.settings.getWholeIntegerEnabled()) {
                                value = Math.round(value);
                            }
                            // With take-from-dead on, the money comes out of the victim's balance.
                            // value is first capped at that balance, so a victim holding 1.5
                            // cannot lose a rolled 2.0.
                            if (MainListener.utils.getMobs().getPlayerDrop().getDrop().getSettings().getTakeFromDead()) {
                                double balance = Main.economy.getBalance((Player)event.getEntity());
                                if (value > balance) {
                                    value = balance;
                                }
                                // Percent mode takes a share of the whole balance instead of the
                                // rolled value: a balance of 200 at 10 percent is withdrawn and
                                // dropped as 20.
                                if (MainListener.utils.getMobs().getPlayerDrop().getDrop().getSettings().getPercentEnabled()) {
                                    balance *= MainListener.utils.getMobs().getPlayerDrop().getDrop().getSettings().getTakePercent() * 0.01;
                                    Main.economy.withdrawPlayer((Player)event.getEntity(), balance);
                                    dropPlayerMoney((Player)event.getEntity(), event.getEntity().getLocation(), balance);
                                    playerDropped = true;
                                }
                                else {
                                    Main.economy.withdrawPlayer((Player)event.getEntity(), value);
                                    dropPlayerMoney((Player)event.getEntity(), event.getEntity().getLocation(), value);
                                    playerDropped = true;
                                }
                            }
                            else {
                                // Without take-from-dead the dropped money is created; nothing is
                                // withdrawn from anyone.
                                dropPlayerMoney((Player)event.getEntity(), event.getEntity().getLocation(), value);
                                playerDropped = true;
                            }
                        }
                    }
                    // Player-killer path. The victim is either a player, handled inside the world
                    // check, or a tagged mob, handled by the else-if below.
                    if (!playerDropped && event.getEntity().getKiller() instanceof Player) {
                        if (event.getEntity() instanceof Player) {
                            if (MainListener.settings.getEnabledWorlds().contains(event.getEntity().getWorld().getName())) {
                                // A disabled player drop ends the whole handler, so nothing after
                                // it runs for this death.
                                if (!MainListener.utils.getMobs().getPlayerDrop().getEnabled()) {
                                    return;
                                }
                            // The roll, rounding and take-from-dead handling are the same as in
                            // the non-player-killer path above, including the balance cap and
                            // percent mode.
                            final Random random = new Random();
                            if (random.nextInt(100) < MainListener.utils.getMobs().getPlayerDrop().getChance()) {
                                final double min = MainListener.utils.getMobs().getPlayerDrop().getDrop().getMin() * 100.0;
                                final double max = MainListener.utils.getMobs().getPlayerDrop().getDrop().getMax() * 100.0;
                                double money = min + (max - min) * random.nextDouble();
                                money /= 100.0;
                                final DecimalFormat format = new DecimalFormat("##.##");
                                double value = Double.parseDouble(format.format(money).replace(',', '.'));
                                if (MainListener.settings.getWholeIntegerEnabled()) {
                                    value = Math.round(value);
                                }
                                if (MainListener.utils.getMobs().getPlayerDrop().getDrop().getSettings().getTakeFromDead()) {
                                    double balance = Main.economy.getBalance((Player)event.getEntity());
                                    if (value > balance) {
                                        value = balance;
                                    }
                                    if (MainListener.utils.getMobs().getPlayerDrop().getDrop().getSettings().getPercentEnabled()) {
                                        balance *= MainListener.utils.getMobs().getPlayerDrop().getDrop().getSettings().getTakePercent() * 0.01;
                                        Main.economy.withdrawPlayer((Player)event.getEntity(), balance);
                                        dropPlayerMoney((Player)event.getEntity(), event.getEntity().getLocation(), balance);
                                    }
                                    else {
                                        Main.economy.withdrawPlayer((Player)event.getEntity(), value);
                                        dropPlayerMoney((Player)event.getEntity(), event.getEntity().getLocation(), value);
                                    }
                                }
                                else {
                                    dropPlayerMoney((Player)event.getEntity(), event.getEntity().getLocation(), value);
                                }
                            }
                            }
                        }
                        else if (MainListener.killable.containsKey(event.getEntity().getEntityId())) {
                            // Two independent rolls gate a mob drop: the spawn reason's chance and
                            // the mob's own chance. With a spawn-reason chance of 50 and a mob
                            // chance of 40, about 20 of 100 kills pay. Entities with no reasons
                            // entry, such as those tagged by putIn, pass the first roll.
                            boolean spawnAllowed = false;
                            if (MainListener.reasons.containsKey(event.getEntity().getEntityId())) {
                                final String reason = MainListener.reasons.get(event.getEntity().getEntityId());
                                final Random random2 = new Random();
                                if (random2.nextInt(100) < MainListener.utils.getMobs().getSpawns().getFromType(reason).getChance()) {
                                    spawnAllowed = true;
                                }
                            }
                            else {
                                spawnAllowed = true;
                            }
                            if (MainListener.utils.getMobs().getMobs().get(MainListener.killable.get(event.getEntity().getEntityId())).getEnabled()) {
                                // The chance is read from the same key, so a killer rabbit uses
                                // the KILLER_RABBIT entry's chance.
                                if (new Random().nextInt(100) < MainListener.utils.getMobs().getMobs().get(MainListener.killable.get(event.getEntity().getEntityId())).getChance()) {
                                    // A failed spawn-reason roll returns here, so a drop needs
                                    // both rolls to pass. The mob roll is drawn first in either
                                    // case.
                                    if (!spawnAllowed) {
                                        return;
                                    }
                                // The money appears at the mob's eye location. The killer is
                                // passed on for bonuses, permission multipliers and effects.
                                dropMoney(event.getEntity(), event.getEntity().getEyeLocation(), event.getEntity().getKiller());
                            }
                        }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Runs after onDeath and forgets the dead entity's damage, health and spawn reason. Its
     * killable key stays, because the pickup of its money item reads it.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeathDone(final EntityDeathEvent event) {
        // MONITOR listeners run after all other priorities, so onDeath has already read these
        // entries. Removing the damage entry also means a second death event for the same id finds
        // no damage and pays nothing.
        MainListener.damage.remove(event.getEntity().getEntityId());
        MainListener.health.remove(event.getEntity().getEntityId());
        MainListener.reasons.remove(event.getEntity().getEntityId());
    }

    /**
     * Adds up, per victim id, the damage that players deal, whether they hit directly or with an
     * arrow they shot. onDeath needs an entry to pay at all and compares the sum with the recorded
     * health.
     */
    @EventHandler
    public void onDamage(final EntityDamageByEntityEvent e) {
        // The handler has default priority and does not set ignoreCancelled, so a cancelled hit
        // still adds its damage to the sum.
        if (e.getDamager() instanceof Player) {
            double have = 0.0;
            if (MainListener.damage.containsKey(e.getEntity().getEntityId())) {
                have = MainListener.damage.get(e.getEntity().getEntityId());
            }
            // getDamage is the raw damage before armor and other reductions, and an entry is only
            // added to until the entity dies.
            double now = have + e.getDamage();
            MainListener.damage.put(e.getEntity().getEntityId(), now);
        }
        // Among projectiles only arrows count, and only when a player shot them. Damage from any
        // other damager adds nothing.
        if (e.getDamager() instanceof Arrow) {
            final Arrow arrow = (Arrow)e.getDamager();
            if (arrow.getShooter() instanceof Player) {
                double have2 = 0.0;
                if (MainListener.damage.containsKey(e.getEntity().getEntityId())) {
                    have2 = MainListener.damage.get(e.getEntity().getEntityId());
                }
                double now2 = have2 + e.getDamage();
                MainListener.damage.put(e.getEntity().getEntityId(), now2);
            }
        }
    }
    
    /**
     * The money stack for an amount: a tier material when different levels are on, else the
     * money material. Its lore holds the current counter value.
     */
    public static ItemStack moneyStack(final double amount) {
        ItemStack myStack;
        if (Main.getSettings().getMoney().getDifferentLvlEnabled()) {
            // Tier bounds: at or below mediumMin is low, strictly between the two bounds is
            // medium, and anything else is high. With mediumMin 10 and mediumMax 50, an amount of
            // 10 gives low, 30 gives medium, and 50 or 75 give high.
            if (amount <= Main.getSettings().getMoney().getMediumMin()) {
                myStack = new ItemStack(MainListener.settings.getMoney().getLowMat(), 1, MainListener.settings.getMoney().getLowData());
            }
            else if (amount < Main.getSettings().getMoney().getMediumMax() && amount > Main.getSettings().getMoney().getMediumMin()) {
                myStack = new ItemStack(MainListener.settings.getMoney().getMedMat(), 1, MainListener.settings.getMoney().getMediumData());
            }
            else {
                myStack = new ItemStack(MainListener.settings.getMoney().getHighMat(), 1, MainListener.settings.getMoney().getHighData());
            }
        }
        else {
            myStack = new ItemStack(MainListener.settings.getMoney().getMoneyMat(), 1, MainListener.settings.getMoney().getMoneyData());
        }
        final ItemMeta meta = myStack.getItemMeta();
        final List lore = new ArrayList();
        // The lore is the counter that the caller bumped just before this call. Money items from
        // different drops therefore differ in meta and are not treated as the same item stack.
        lore.add(String.valueOf(MainListener.value));
        meta.setLore(lore);
        myStack.setItemMeta(meta);
        return myStack;
    }

    /**
     * Spawns the running version's CustomEntityItem with these pickup fields at loc. Returns null
     * on any other version.
     */
    public static Item spawnMoneyItem(final Location loc, final ItemStack myStack, final int mob, final String reason, final boolean player, final boolean drop, final boolean block, final String blockType) {
        Item i = null;
        String nms2 = Bukkit.getServer().getClass().getPackage().getName();
        nms2 = nms2.replace(".", ",").split(",")[3] + ".";
        // The version token decides which CustomEntityItem class is built. 1_12_R1 and 1_11_R1
        // register the item under the minecraft:item key through addCustomEntity; the older
        // versions go through spawnEntity.
        if (nms2.contains("1_12_R1")) {
            i = CustomEntityType1121.addCustomEntity(new CustomEntityItem1121(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), "minecraft:item", CustomEntityItem1121.class, loc);
        }
        else if (nms2.contains("1_11_R1")) {
            i = CustomEntityType1111.addCustomEntity(new CustomEntityItem1111(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), "minecraft:item", CustomEntityItem1111.class, loc);
        }
        else if (nms2.contains("1_10_R1")) {
            i = CustomEntityType1101.spawnEntity(new CustomEntityItem1101(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), loc);
        }
        else if (nms2.contains("1_9_R2")) {
            i = CustomEntityType192.spawnEntity(new CustomEntityItem192(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), loc);
        }
        else if (nms2.contains("1_9_R1")) {
            i = CustomEntityType191.spawnEntity(new CustomEntityItem191(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), loc);
        }
        else if (nms2.contains("1_8_R3")) {
            i = CustomEntityType183.spawnEntity(new CustomEntityItem183(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), loc);
        }
        else if (nms2.contains("1_8_R2")) {
            i = CustomEntityType182.spawnEntity(new CustomEntityItem182(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), loc);
        }
        else if (nms2.contains("1_8_R1")) {
            i = CustomEntityType181.spawnEntity(new CustomEntityItem181(loc.getWorld(), myStack, mob, reason, player, drop, block, blockType), loc);
        }
        // Callers call methods on the result straight away, so they depend on one of the branches
        // above having matched.
        return i;
    }
    
    /**
     * Drops a money item worth amount at loc outside of any kill. The item carries mob id -4 and
     * the drop flag, and takes the spawn reason recorded for mobid, or "none" if there is none.
     * The method bumps the lore counter, rounds the amount, fires MoneyDropEvent and stores the
     * final amount in worth.
     */
    public static void cmdDropMoney(final Location loc, double amount, final int mobid, final String spawnReason) {
        ++MainListener.value;
        Location loco = loc;
        // Location.subtract changes loc itself and returns it, so the caller's Location also ends
        // up two blocks lower.
        loco = loco.subtract(0.0, 2.0, 0.0);
        final DecimalFormat format = new DecimalFormat("##.##");
        // val keeps the unrounded amount and the item's name is formatted from it, while worth
        // gets the rounded figure. With whole numbers on, an amount of 2.4 is shown as 2.4 but is
        // worth 2.0.
        final double val = amount;
        amount = Double.parseDouble(format.format(amount).replace(',', '.'));
        if (MainListener.settings.getWholeIntegerEnabled()) {
            amount = Math.round(amount);
        }
        final ItemStack myStack = moneyStack(amount);
        String reason = "none";
        if (MainListener.reasons.containsKey(mobid)) {
            reason = MainListener.reasons.get(mobid);
        }
        Item i = spawnMoneyItem(loco, myStack, -4, reason, false, true, false, "");
        // The pickup delay is 40 ticks, two seconds at the normal 20 ticks per second, before
        // anyone can collect the item.
        i.setPickupDelay(40);
        final String format2 = new DecimalFormat("##.##").format(val);
        i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format2.replace(',', '.')));
        i.setCustomNameVisible(true);
        // MoneyDropEvent listeners may change the amount. Only the stored worth follows that
        // change; the name already set on the item does not.
        final MoneyDropEvent ev = new MoneyDropEvent(i, amount);
        Bukkit.getPluginManager().callEvent(ev);
        if (ev.getAmount() != amount) {
            amount = ev.getAmount();
        }
        MainListener.worth.put(i.getEntityId(), amount);
    }
    
	/**
	 * Works out and spawns the money for a mob kill. e is the dead mob and needs a killable key
	 * with a mob config entry; ent is the killer and is cast to Player throughout. The amount is
	 * rolled, then bonus and permission multipliers and the Conquestia level factor are applied. A
	 * negative amount is withdrawn at once when negative drops are off; otherwise an item is
	 * spawned and its worth recorded, followed by the sounds and particles.
	 */
	public static void dropMoney(final Entity e, Location loc, final Entity ent) {
        final Random rand2 = new Random();
        final String mob = MainListener.killable.get(e.getEntityId());
        // Hundredths again: min 0.5 and max 1.5 give a range of 50 to 150, and a nextDouble of 0.5
        // gives 100, so money is 1.0. No two-decimal rounding happens in this method; the item
        // name formats the value and the pickup handler rounds.
        final double min = MainListener.utils.getMobs().getMobs().get(mob).getDrop().getMin() * 100.0;
        final double max = MainListener.utils.getMobs().getMobs().get(mob).getDrop().getMax() * 100.0;
        double money = min + (max - min) * rand2.nextDouble();
        money /= 100.0;
        // Whole-number rounding comes before the bonuses here, so a multiplier can bring fractions
        // back; the pickup handler rounds again.
        if (MainListener.settings.getWholeIntegerEnabled()) {
            money = Math.round(money);
        }
        // Bonuses multiply one after another. A base of 4 with Unarmed at 2 and Sniper at 1.5, for
        // a kill at 30 blocks, gives 4 × 2 × 1.5 = 12.
        if (MainListener.bonusutils.bonusEnabled("Unarmed")) {
            final Player killer = (Player)ent;
            final double multi = MainListener.bonusutils.getMultiplier("Unarmed");
            // An empty hand counts whether getItemInHand returns null or an AIR stack.
            if (killer.getItemInHand() == null || killer.getItemInHand().getType() == Material.AIR) {
                money *= multi;
            }
        }
        if (MainListener.bonusutils.bonusEnabled("Rider")) {
            final Player killer = (Player)ent;
            final double multi = MainListener.bonusutils.getMultiplier("Rider");
            if (killer.getVehicle() != null) {
                money *= multi;
            }
        }
        if (MainListener.bonusutils.bonusEnabled("Sniper")) {
            final Player killer = (Player)ent;
            final double multi = MainListener.bonusutils.getMultiplier("Sniper");
            // Sniper covers 20 blocks up to but not including 50, and LongRangeSniper covers 50
            // and more, so at most one of the two applies to a kill. Distance is measured from the
            // killer's location to the mob's, and both must be in the same world for
            // Location.distance to succeed.
            if (killer.getLocation().distance(e.getLocation()) >= 20.0 && killer.getLocation().distance(e.getLocation()) < 50.0) {
                money *= multi;
            }
        }
        if (MainListener.bonusutils.bonusEnabled("LongRangeSniper")) {
            final Player killer = (Player)ent;
            final double multi = MainListener.bonusutils.getMultiplier("LongRangeSniper");
            if (killer.getLocation().distance(e.getLocation()) >= 50.0) {
                money *= multi;
            }
        }
        // Permission multipliers apply here only when multiply-ground is on; otherwise the pickup
        // handler applies them, so money is multiplied once. Ops never get one. If several
        // permissions match, the last match in the map's iteration order wins, not the largest,
        // and 0.0 means none matched.
        double multipliers = 0.0;
        if (MainListener.settings.getMultipliers().getEnabled() && MainListener.settings.getMultiplyGround()) {
            for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                if (((Player)ent).hasPermission("moneymobs.multiplier." + pair.getKey()) && !((Player)ent).isOp()) {
                    multipliers = pair.getValue();
                }
            }
        }
        if (multipliers != 0.0) {
            money *= multipliers;
        }
        // The Conquestia factor needs Main.cq to be set, the mob to be a Conquestia mob, a config
        // entry for its entity type name, that entry to be enabled, and a level at or above the
        // start level.
        if (Main.cq && ConquestiaListener.isConquestiaMob(e)) {
            final String ty = e.getType().toString();
            final ConquestiaMobs cq = Main.getCqUtils().getCqMobs();
            if (cq.hasMob(ty)) {
                final int lev = ConquestiaListener.getMobLevel(e);
                if (lev >= cq.getStartLevel(ty) && Main.getCqUtils().getCqMobs().isEnabled(ty)) {
                    // The multiplier grows linearly from the start level, counting the start level
                    // itself. Start 5, level 7, per-level 0.1: times = 3, so money is multiplied by
                    // 1.3.
                    int times = (int)(lev - cq.getStartLevel(ty));
                    ++times;
                    money *= times * Main.getCqUtils().getCqMobs().getMultiPerLevel(ty) + 1.0;
                }
            }
        }
        // With negative drops off, a negative amount never becomes an item. Its absolute value is
        // withdrawn from the killer, a message is sent, and the method returns before any sound or
        // particle.
        if (!Main.getSettings().getDropNegativeMoney() && money < 0.0) {
            Main.economy.withdrawPlayer((Player)ent, Math.abs(money));
            final String formatted = new DecimalFormat("##.##").format(Math.abs(money));
            ent.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
            return;
        }
        String reason = "none";
        if (MainListener.reasons.containsKey(e.getEntityId())) {
            reason = MainListener.reasons.get(e.getEntityId());
        }
        // The counter is bumped before moneyStack reads it, so this drop's lore holds the new
        // count.
        ++MainListener.value;
        final ItemStack myStack = moneyStack(money);
        Item i = null;
        // Each version branch spawns only when its willSpawn agrees for the dead mob's id. If it
        // refuses, or no branch matches, no item or worth entry is created, yet the sounds and
        // particles below still play.
        String nms2 = Bukkit.getServer().getClass().getPackage().getName();
        nms2 = nms2.replace(".", ",").split(",")[3] + ".";
        if (nms2.contains("1_12_R1")) {
            if (CustomEntityType1121.willSpawn(e.getEntityId())) {
                // The mob's entity id becomes the item's mob id. The pickup handler uses it to
                // look up the killable key for its permission check.
                i = CustomEntityType1121.addCustomEntity(new CustomEntityItem1121(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), "minecraft:item", CustomEntityItem1121.class, loc);
                // The name shows money as it was before MoneyDropEvent, so a listener's change
                // affects only the stored worth.
                final String format = new DecimalFormat("##.##").format(money);
                i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
                i.setCustomNameVisible(true);
                final MoneyDropEvent ev = new MoneyDropEvent(i, money);
                Bukkit.getPluginManager().callEvent(ev);
                if (ev.getAmount() != money) {
                    money = ev.getAmount();
                }
                MainListener.worth.put(i.getEntityId(), money);
            }
        }
        else if (nms2.contains("1_11_R1")) {
            if (CustomEntityType1111.willSpawn(e.getEntityId())) {
                i = CustomEntityType1111.addCustomEntity(new CustomEntityItem1111(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), "minecraft:item", CustomEntityItem1111.class, loc);
                final String format = new DecimalFormat("##.##").format(money);
                i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
                i.setCustomNameVisible(true);
                final MoneyDropEvent ev = new MoneyDropEvent(i, money);
                Bukkit.getPluginManager().callEvent(ev);
                if (ev.getAmount() != money) {
                    money = ev.getAmount();
                }
                MainListener.worth.put(i.getEntityId(), money);
            }
        }
        else if (nms2.contains("1_10_R1")) {
            if (CustomEntityType1101.willSpawn(e.getEntityId())) {
                i = CustomEntityType1101.spawnEntity(new CustomEntityItem1101(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), loc);
                final String format = new DecimalFormat("##.##").format(money);
                i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
                i.setCustomNameVisible(true);
                final MoneyDropEvent ev = new MoneyDropEvent(i, money);
                Bukkit.getPluginManager().callEvent(ev);
                if (ev.getAmount() != money) {
                    money = ev.getAmount();
                }
                MainListener.worth.put(i.getEntityId(), money);
            }
        }
        else if (nms2.contains("1_9_R2")) {
            if (CustomEntityType192.willSpawn(e.getEntityId())) {
                i = CustomEntityType192.spawnEntity(new CustomEntityItem192(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), loc);
                final String format = new DecimalFormat("##.##").format(money);
                i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
                i.setCustomNameVisible(true);
                final MoneyDropEvent ev = new MoneyDropEvent(i, money);
                Bukkit.getPluginManager().callEvent(ev);
                if (ev.getAmount() != money) {
                    money = ev.getAmount();
                }
                MainListener.worth.put(i.getEntityId(), money);
            }
        }
        else if (nms2.contains("1_9_R1")) {
            if (CustomEntityType191.willSpawn(e.getEntityId())) {
                i = CustomEntityType191.spawnEntity(new CustomEntityItem191(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), loc);
                final String format = new DecimalFormat("##.##").format(money);
                i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
                i.setCustomNameVisible(true);
                final MoneyDropEvent ev = new MoneyDropEvent(i, money);
                Bukkit.getPluginManager().callEvent(ev);
                if (ev.getAmount() != money) {
                    money = ev.getAmount();
                }
                MainListener.worth.put(i.getEntityId(), money);
            }
        }
        else if (nms2.contains("1_8_R3")) {
            if (CustomEntityType183.willSpawn(e.getEntityId())) {
                i = CustomEntityType183.spawnEntity(new CustomEntityItem183(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), loc);
                final String format = new DecimalFormat("##.##").format(money);
                i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
                i.setCustomNameVisible(true);
                final MoneyDropEvent ev = new MoneyDropEvent(i, money);
                Bukkit.getPluginManager().callEvent(ev);
                if (ev.getAmount() != money) {
                    money = ev.getAmount();
                }
                MainListener.worth.put(i.getEntityId(), money);
            }
        }
        else if (nms2.contains("1_8_R2")) {
            if (CustomEntityType182.willSpawn(e.getEntityId())) {
                i = CustomEntityType182.spawnEntity(new CustomEntityItem182(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), loc);
                final String format = new DecimalFormat("##.##").format(money);
                i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
                i.setCustomNameVisible(true);
                final MoneyDropEvent ev = new MoneyDropEvent(i, money);
                Bukkit.getPluginManager().callEvent(ev);
                if (ev.getAmount() != money) {
                    money = ev.getAmount();
                }
                MainListener.worth.put(i.getEntityId(), money);
            }
        }
        else if (nms2.contains("1_8_R1") && CustomEntityType181.willSpawn(e.getEntityId())) {
            i = CustomEntityType181.spawnEntity(new CustomEntityItem181(loc.getWorld(), myStack, e.getEntityId(), reason, false, false, false, ""), loc);
            final String format = new DecimalFormat("##.##").format(money);
            i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", format.replace(',', '.')));
            i.setCustomNameVisible(true);
            final MoneyDropEvent ev = new MoneyDropEvent(i, money);
            Bukkit.getPluginManager().callEvent(ev);
            if (ev.getAmount() != money) {
                money = ev.getAmount();
            }
            MainListener.worth.put(i.getEntityId(), money);
        }
        // The general drop sound is played in the world at loc, so nearby players hear it in the
        // usual way.
        if (MainListener.settings.getSound().getEnabled()) {
            final Sound s = MainListener.settings.getSound().getSound();
            final float volume = (float)MainListener.settings.getSound().getVolume();
            final float pitch = (float)MainListener.settings.getSound().getPitch();
            ((Player)ent).getWorld().playSound(loc, s, volume, pitch);
        }
        // The per-mob sound is keyed by the entity type name, not the killable key, so a killer
        // rabbit uses the RABBIT entry. It is sent to every online player separately through
        // Player.playSound.
        if (MainListener.settings.getSound().getPer()) {
            final String mobKey = e.getType().toString();
            if (MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getEnabled()) {
                final Sound s2 = MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getSound();
                final float volume2 = (float)MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getVolume();
                final float pitch2 = (float)MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getPitch();
                for (final Player online : Bukkit.getOnlinePlayers()) {
                    online.playSound(loc, s2, volume2, pitch2);
                }
            }
        }
        // Offsets are drawn once per drop. x lies between the min and max X offsets, the Y-named
        // range supplies the z offset, and the vertical offset is fixed at 0.9. With X running
        // from -0.5 to 0.5 and nextFloat at 0.75, xdelta is 0.25.
        if (MainListener.settings.getParticle().getEnabled()) {
            final Random r = new Random();
            final float xdelta = r.nextFloat() * ((float)MainListener.settings.getParticle().getMaxOffsetX() - (float)MainListener.settings.getParticle().getMinOffsetX()) + (float)MainListener.settings.getParticle().getMinOffsetX();
            final float zdelta = r.nextFloat() * ((float)MainListener.settings.getParticle().getMaxOffsetY() - (float)MainListener.settings.getParticle().getMinOffsetY()) + (float)MainListener.settings.getParticle().getMinOffsetY();
            final int amount = MainListener.settings.getParticle().getAmount();
            final int id = MainListener.settings.getParticle().getId();
            final int data = MainListener.settings.getParticle().getData();
            final float speed = (float)MainListener.settings.getParticle().getSpeed();
            final int range = MainListener.settings.getParticle().getRadius();
            final Effect effect = MainListener.settings.getParticle().getType();
            // playEffect runs once per online player, each time on that player's world at loc, so
            // the effect is requested as many times as there are players online.
            for (final Player online2 : Bukkit.getOnlinePlayers()) {
                online2.getWorld().spigot().playEffect(loc, effect, id, data, xdelta, 0.9f, zdelta, speed, amount, range);
            }
        }
        // The per-mob particle reads the entry for the entity type name, as the per-mob sound
        // does. Only getPer decides whether it plays; the entry's own settings are not checked for
        // an enabled flag.
        if (MainListener.settings.getParticle().getPer()) {
            final String mobKey2 = e.getType().toString();
            final Random r2 = new Random();
            final float xdelta2 = r2.nextFloat() * ((float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMaxOffsetX() - (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetX()) + (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetX();
            final float zdelta2 = r2.nextFloat() * ((float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMaxOffsetY() - (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetY()) + (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetY();
            final int amount2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getAmount();
            final int id2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getId();
            final int data2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getData();
            final float speed2 = (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getSpeed();
            final int range2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getRadius();
            final Effect effect2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getType();
            for (final Player online3 : Bukkit.getOnlinePlayers()) {
                online3.getWorld().spigot().playEffect(loc, effect2, id2, data2, xdelta2, 0.9f, zdelta2, speed2, amount2, range2);
            }
        }
    }
    
    /**
     * Spawns a money item for a dead player at loco, with mob id 0, reason "none" and the player
     * flag set. The pickup handler therefore keys it as "player" and applies no permission
     * multiplier to it. The method fires MoneyDropEvent, messages the victim, records worth and
     * plays sounds and particles; any withdrawal is left to the caller.
     */
    public static void dropPlayerMoney(final Player player, Location loco, final double am) {
        ++MainListener.value;
        // The tier is picked from the unrounded am, and the stack takes the counter value bumped
        // just above.
        final ItemStack myStack = moneyStack(am);
        double amount = Double.parseDouble(new DecimalFormat("##.##").format(am).replace(',', '.'));
        if (MainListener.settings.getWholeIntegerEnabled()) {
            amount = Math.round(amount);
        }
        Item i = spawnMoneyItem(loco, myStack, 0, "none", true, false, false, "");
        // The name uses String.valueOf, not DecimalFormat, so 2.5 shows as 2.5 and a whole-number
        // 3 shows as 3.0.
        i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", String.valueOf(amount)));
        i.setCustomNameVisible(true);
        final MoneyDropEvent ev = new MoneyDropEvent(i, amount);
        Bukkit.getPluginManager().callEvent(ev);
        if (ev.getAmount() != amount) {
            amount = ev.getAmount();
        }
        if (MainListener.settings.getSendMessages()) {
            // The message formats the original am, so the figure shown can differ from the
            // rounded, event-adjusted amount stored in worth.
            final String formatted = new DecimalFormat("##.##").format(am);
            // Without a player killer, as when drop-if-killer-not-player applies, no name is known.
            player.sendMessage(Lang.PLAYER_DROP.toString().replace("%money%", formatted.replace(",", ".")).replace("%killer%", player.getKiller() == null ? "something" : player.getKiller().getName()));
        }
        // Worth is stored after the message and includes any change a MoneyDropEvent listener
        // made.
        MainListener.worth.put(i.getEntityId(), amount);
        if (MainListener.settings.getSound().getEnabled()) {
            final Sound s = MainListener.settings.getSound().getSound();
            final float volume = (float)MainListener.settings.getSound().getVolume();
            final float pitch = (float)MainListener.settings.getSound().getPitch();
            player.getWorld().playSound(loco, s, volume, pitch);
        }
        // Player drops use the mob entry keyed PLAYER for the per-mob sound and particles. This
        // sound plays in the victim's world rather than once per online player.
        if (MainListener.settings.getSound().getPer()) {
            final String mobKey = "PLAYER";
            if (MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getEnabled()) {
                final Sound s2 = MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getSound();
                final float volume2 = (float)MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getVolume();
                final float pitch2 = (float)MainListener.utils.getMobs().getMobs().get(mobKey).getSound().getPitch();
                player.getWorld().playSound(loco, s2, volume2, pitch2);
            }
        }
        if (MainListener.settings.getParticle().getEnabled()) {
            final Random r = new Random();
            final float xdelta = r.nextFloat() * ((float)MainListener.settings.getParticle().getMaxOffsetX() - (float)MainListener.settings.getParticle().getMinOffsetX()) + (float)MainListener.settings.getParticle().getMinOffsetX();
            final float zdelta = r.nextFloat() * ((float)MainListener.settings.getParticle().getMaxOffsetY() - (float)MainListener.settings.getParticle().getMinOffsetY()) + (float)MainListener.settings.getParticle().getMinOffsetY();
            final int amount2 = MainListener.settings.getParticle().getAmount();
            final int id = MainListener.settings.getParticle().getId();
            final int data = MainListener.settings.getParticle().getData();
            final float speed = (float)MainListener.settings.getParticle().getSpeed();
            final int range = MainListener.settings.getParticle().getRadius();
            final Effect effect = MainListener.settings.getParticle().getType();
            // As in dropMoney, playEffect is called once for every online player.
            for (final Player online : Bukkit.getOnlinePlayers()) {
                online.getWorld().spigot().playEffect(loco, effect, id, data, xdelta, 0.9f, zdelta, speed, amount2, range);
            }
        }
        if (MainListener.settings.getParticle().getPer()) {
            final String mobKey2 = "PLAYER";
            final Random r2 = new Random();
            final float xdelta2 = r2.nextFloat() * ((float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMaxOffsetX() - (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetX()) + (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetX();
            final float zdelta2 = r2.nextFloat() * ((float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMaxOffsetY() - (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetY()) + (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getMinOffsetY();
            final int amount3 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getAmount();
            final int id2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getId();
            final int data2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getData();
            final float speed2 = (float)MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getSpeed();
            final int range2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getRadius();
            final Effect effect2 = MainListener.utils.getMobs().getMobs().get(mobKey2).getParticle().getType();
            for (final Player onl : Bukkit.getOnlinePlayers()) {
                onl.getWorld().spigot().playEffect(loco, effect2, id2, data2, xdelta2, 0.9f, zdelta2, speed2, amount3, range2);
            }
        }
    }
    
    /**
     * Pays out a money item picked up through the 1_8_R1 pickup event. It derives a key for the
     * item and checks permissions when they are enabled. For items found in worth it then removes
     * the item, applies pickup-time multipliers and boosters, fires MoneyPickupEvent, pays or
     * withdraws, messages the player, sends optional subtitle and title packets, and deletes the
     * worth entry.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent181 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        // Each later test overrides the earlier ones, in this order: the killable key, then -4 for
        // command drops, then the player, dropped and block flags. An item with both the player
        // and block flags ends up keyed by its block type.
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.getMobID() == -4) {
            mobKey = "drop";
        }
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        // If none of the flags apply and the mob id is not in killable, mobKey is null here and
        // lowercasing it throws.
        mobKey = mobKey.toLowerCase();
        if (MainListener.settings.getUsePermissionsEnabled()) {
            // The player needs both a mob permission and a reason permission, each of which its
            // wildcard also satisfies. For key zombie that means moneymobs.mob.zombie or
            // moneymobs.mob.*, plus moneymobs.reason. followed by the event's spawn reason type,
            // or moneymobs.reason.*. The reason part is not lowercased.
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        // A refused player returns before the item is touched, so the item is neither removed nor
        // paid out here.
        if (!allowed) {
            return;
        }
        // Items without a worth entry are ordinary items and are left alone.
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            // The item is removed before its worth is read. Its entity id does not change on
            // removal, so the lookup still finds the entry.
            it.remove();
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            // Permission multipliers apply at pickup only when multiply-ground is off, the
            // opposite case from dropMoney, so an amount is multiplied once. Money from players is
            // never multiplied, and ops are skipped.
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            // checkBoosters runs before the active list is read. Active multipliers are added, not
            // multiplied: boosters of 2 and 1.5 scale the amount by 3.5, and a single booster of 2
            // doubles it.
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            // Rounding comes after multipliers and boosters, so 1.3 with a booster of 2 is 2.6 and
            // is paid as 3.0.
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            // A negative amount, whether from a negative drop or from a listener, is withdrawn as
            // its absolute value; zero and positive amounts are deposited.
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                // A per-player toggle stored in TogglesMobsGui overrides the default of showing
                // the message. Players who never toggled it see the message.
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    // Title packets go straight to the player's connection by reflection. Any
                    // failure along the way is printed, and the payout already made stands.
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            // Removing the entry last means that a repeated pickup event for the same item finds
            // no worth and pays nothing.
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * Same key, permission and payout steps as the 1_8_R1 handler, for ItemPickupEvent182. Here a
     * mob id of -4 gets no special key, so a command drop gets the key "drop" only through its
     * drop flag.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent182 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        mobKey = mobKey.toLowerCase();
        if (MainListener.settings.getUsePermissionsEnabled()) {
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        if (!allowed) {
            return;
        }
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            it.remove();
            // worth holds the amount fixed at drop time. With multiply-ground on, that amount
            // already includes the killer's permission multiplier, not the collecting player's.
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * ItemPickupEvent183 counterpart of the handlers above, with the same key, permission,
     * multiplier, booster and message steps and no special case for mob id -4.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent183 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        mobKey = mobKey.toLowerCase();
        // The permission check runs only when use-permissions is on. With it off, any player may
        // collect any money item.
        if (MainListener.settings.getUsePermissionsEnabled()) {
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        if (!allowed) {
            return;
        }
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            it.remove();
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * ItemPickupEvent191 counterpart of the pickup handlers above. It pays and clears the worth
     * entry the same way and treats mob id -4 like any other id.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent191 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        mobKey = mobKey.toLowerCase();
        if (MainListener.settings.getUsePermissionsEnabled()) {
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        if (!allowed) {
            return;
        }
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            it.remove();
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            // MoneyPickupEvent receives the amount after multipliers, boosters and rounding. Its
            // result is paid without rounding again, so a listener can pay out fractions even in
            // whole-number mode.
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * ItemPickupEvent192 counterpart of the pickup handlers above, with the same order of key
     * resolution, checks and payout.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent192 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        mobKey = mobKey.toLowerCase();
        if (MainListener.settings.getUsePermissionsEnabled()) {
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        if (!allowed) {
            return;
        }
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            // The pickup sound plays at the item's location, in the player's world, before the
            // item is removed.
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            it.remove();
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * ItemPickupEvent1101 counterpart of the pickup handlers above. Money is paid only for items
     * with a worth entry, and that entry is removed once the player has been paid.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent1101 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        mobKey = mobKey.toLowerCase();
        if (MainListener.settings.getUsePermissionsEnabled()) {
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        if (!allowed) {
            return;
        }
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            it.remove();
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    // The subtitle packet is built with the ints 0, 1, 0 and the title packet with
                    // 1, 1, 1, passed in the constructor's order. The subtitle is sent first.
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * ItemPickupEvent1111 counterpart of the pickup handlers above, with the same permission,
     * multiplier and booster rules.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent1111 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        mobKey = mobKey.toLowerCase();
        if (MainListener.settings.getUsePermissionsEnabled()) {
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        if (!allowed) {
            return;
        }
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            it.remove();
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        // Ops are skipped even when they hold a multiplier permission, so an op
                        // collects the unmultiplied amount.
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * ItemPickupEvent1121 counterpart of the pickup handlers above, for the newest version token
     * that spawnMoneyItem and dropMoney handle.
     */
    @EventHandler
    public void onItemPickup(final ItemPickupEvent1121 event) {
        final Player player = event.getPlayer();
        boolean allowed = true;
        String mobKey = MainListener.killable.get(event.getMobID());
        if (event.isPlayer()) {
            mobKey = "player";
        }
        if (event.isDropped()) {
            mobKey = "drop";
        }
        // For block money the key is the event's block type, lowercased below, so the permission
        // needed is moneymobs.mob. followed by that type.
        if (event.isBlock()) {
            mobKey = event.getBlockType();
        }
        mobKey = mobKey.toLowerCase();
        if (MainListener.settings.getUsePermissionsEnabled()) {
            if ((!player.hasPermission("moneymobs.mob." + mobKey.toLowerCase()) && !player.hasPermission("moneymobs.mob.*")) || (!player.hasPermission("moneymobs.reason." + event.getSpawnReasonType()) && !player.hasPermission("moneymobs.reason.*"))) {
                allowed = false;
            }
        }
        if (!allowed) {
            return;
        }
        if (MainListener.worth.containsKey(event.getItem().getEntityId())) {
            if (MainListener.settings.getPickupSound().getEnabled()) {
                final Sound s = MainListener.settings.getPickupSound().getSound();
                final float volume = (float)MainListener.settings.getPickupSound().getVolume();
                final float pitch = (float)MainListener.settings.getPickupSound().getPitch();
                player.getWorld().playSound(event.getItem().getLocation(), s, volume, pitch);
            }
            final Item it = event.getItem();
            it.remove();
            double amount = MainListener.worth.get(it.getEntityId());
            double multiplier = 0.0;
            if (!mobKey.equalsIgnoreCase("player")) {
                if (MainListener.settings.getMultipliers().getEnabled()) {
                    if (!MainListener.settings.getMultiplyGround()) {
                        for (final Map.Entry<String, Double> pair : MainListener.settings.getMultipliers().getMultipliers().entrySet()) {
                            if (player.hasPermission("moneymobs.multiplier." + pair.getKey()) && !player.isOp()) {
                                multiplier = pair.getValue();
                            }
                        }
                    }
                }
            }
            if (multiplier != 0.0) {
                amount *= multiplier;
            }
            Boosters.checkBoosters();
            if (!Boosters.getActiveBoosters().isEmpty()) {
                double multi = 0.0;
                for (final Booster b : Boosters.getActiveBoosters()) {
                    multi += b.getMultiplier();
                }
                amount *= multi;
            }
            if (MainListener.settings.getWholeIntegerEnabled()) {
                amount = Math.round(amount);
            }
            final MoneyPickupEvent ev = new MoneyPickupEvent(event.getItem(), amount, player);
            Bukkit.getPluginManager().callEvent(ev);
            if (amount != ev.getAmount()) {
                amount = ev.getAmount();
            }
            if (amount < 0.0) {
                Main.economy.withdrawPlayer(player, Math.abs(amount));
            }
            else {
                Main.economy.depositPlayer(player, amount);
            }
            if (MainListener.settings.getSendMessages()) {
                boolean pass = true;
                if (TogglesMobsGui.sendMessages.containsKey(player.getUniqueId())) {
                    pass = TogglesMobsGui.sendMessages.get(player.getUniqueId());
                }
                if (pass) {
                    final String formatted = new DecimalFormat("##.##").format(Math.abs(amount));
                    if (amount < 0.0) {
                        player.sendMessage(Lang.PICKUP_NEGATIVE_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                    else {
                        player.sendMessage(Lang.PICKUP_MONEY.toString().replace("%money%", formatted.replace(',', '.')));
                    }
                }
            }
            if (MainListener.settings.getMessage().getSubtitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getSubtitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object subTitlePacket = this.getPPOT(this.eTitleAction("SUBTITLE"), chatTitle, 0, 1, 0);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), subTitlePacket);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (MainListener.settings.getMessage().getTitle().getEnabled()) {
                final String formatted2 = new DecimalFormat("##.##").format(amount);
                final String m = ChatColor.translateAlternateColorCodes('&', MainListener.settings.getMessage().getTitle().getMessage()).replace("%money%", formatted2.replace(',', '.'));
                try {
                    final Object chatTitle = this.getIchat("{\"text\": \"" + m + "\"}");
                    final Object titlePacket = this.getPPOT(this.eTitleAction("TITLE"), chatTitle, 1, 1, 1);
                    getNMSClass("PlayerConnection").getMethod("sendPacket", getNMSClass("Packet")).invoke(getConnection(player), titlePacket);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            MainListener.worth.remove(it.getEntityId());
        }
    }
    
    /**
     * Keeps a money item alive while a zombie is within 2 blocks of it along each axis.
     * setCancelled is called for every money item, so with no zombie nearby it sets false and
     * clears a cancel made by an earlier listener. Other items are left alone.
     */
    @EventHandler
    public void onItemDespawn(final ItemDespawnEvent event) {
        if (MainListener.worth.containsKey(event.getEntity().getEntityId())) {
            boolean nearbyZombie = false;
            for (final Entity e : event.getEntity().getNearbyEntities(2.0, 2.0, 2.0)) {
                if (e.getType() == EntityType.ZOMBIE) {
                    nearbyZombie = true;
                }
            }
            event.setCancelled(nearbyZombie);
        }
    }
    
    /**
     * Shearing a mooshroom removes its killable key, so onDeath no longer treats that id as a
     * money mob. Other sheared entities keep their keys.
     */
    @SuppressWarnings("unused")
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
    public void onShear(final PlayerShearEntityEvent event) {
        if (event.getEntity() instanceof MushroomCow && MainListener.killable.containsKey(event.getEntity().getEntityId())) {
            MainListener.killable.remove(event.getEntity().getEntityId());
        }
    }

	/**
	 * When hopper pickup is off, hoppers may not take money items, and the item stays on the
	 * ground with its worth entry. Other inventory types and non-money items are not affected.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
    public void onInvPickup(final InventoryPickupItemEvent event) {
        if (event.getInventory().getType() == InventoryType.HOPPER && !MainListener.settings.getHopperPickupMoney() && MainListener.worth.containsKey(event.getItem().getEntityId())) {
            event.setCancelled(true);
        }
    }
    
    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is rethrown unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(t); the
        // call never actually returns.
        throw (T) thrown;
    }
    
    static {
        // The maps start empty and the lore counter starts at 0 when the class loads. They are
        // plain HashMaps, read and written directly by the event handlers and static helpers.
        MainListener.worth = new HashMap<Integer, Double>();
        MainListener.killable = new HashMap<Integer, String>();
        MainListener.reasons = new HashMap<Integer, String>();
        MainListener.damage = new HashMap<Integer, Double>();
        MainListener.health = new HashMap<Integer, Double>();
        MainListener.value = 0;
    }
}
