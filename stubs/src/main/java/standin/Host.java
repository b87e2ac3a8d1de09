// Stand-in server: starts a version's stand-in server with the plugin and runs console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.jar.JarFile;

import com.conquestia.mobs.ConquestiaMobs;
import com.garbagemule.MobArena.MobArena;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import io.lumine.xikage.mythicmobs.MythicMobs;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Host {
    private static final String[][] HOOKS = {
        {"WorldGuard", "com.sk89q.worldguard.bukkit.WorldGuardPlugin"},
        {"MythicMobs", "io.lumine.xikage.mythicmobs.MythicMobs"},
        {"MobArena", "com.garbagemule.MobArena.MobArena"},
        {"ConquestiaMobs", "com.conquestia.mobs.ConquestiaMobs"}};

    private final StandInServer server;
    private final StandInPluginManager plugins;
    private JavaPlugin main;
    private URLClassLoader jarLoader;
    private JavaPlugin adjuster;

    private Host(String version, File root) throws ReflectiveOperationException {
        server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
        server.start(root);
        plugins = server.getPluginManager();
    }

    /** The plugin from the classpath (plugin.yml and its main class), as in tests. */
    public static Host start(String version, File root, boolean economy, String... hookPlugins) {
        return start(version, root, economy, null, hookPlugins);
    }

    /** The plugin from its jar (or from the classpath when pluginJar is null). */
    public static Host start(String version, File root, boolean economy, File pluginJar, String... hookPlugins) {
        try {
            Host h = new Host(version, root);
            if (economy) {
                h.load(new StandInPlugin(), new PluginDescriptionFile("Vault", "1.6-standin", StandInPlugin.class.getName()));
            }
            for (String hook : hookPlugins) {
                h.loadHook(hook);
            }
            h.loadMain(pluginJar);
            Console.print("stand-in server " + version + " (" + h.server.getBukkitVersion() + ")");
            h.enableAll();
            return h;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start the stand-in server: " + e, e);
        }
    }

    public StandInServer server() {
        return server;
    }

    private void load(JavaPlugin plugin, PluginDescriptionFile description) {
        load(plugin, description, null, Host.class.getClassLoader());
    }

    private void load(JavaPlugin plugin, PluginDescriptionFile description, File file, ClassLoader loader) {
        plugin.init(server, description, new File(server.getRoot(), "plugins/" + description.getName()), file, loader,
                Console.logger(description.getName()));
        server.register(plugin);
        List<Plugin> list = plugins.list();
        list.add(main != null && list.contains(main) ? list.indexOf(main) : list.size(), plugin);
    }

    private void loadHook(String name) throws ReflectiveOperationException {
        for (String[] hook : HOOKS) {
            if (hook[0].equalsIgnoreCase(name)) {
                if (plugins.getPlugin(hook[0]) == null) {
                    JavaPlugin p = (JavaPlugin) Class.forName(hook[1]).newInstance();
                    load(p, new PluginDescriptionFile(hook[0], "1.0-standin", hook[1]));
                }
                return;
            }
        }
        throw new IllegalArgumentException("no hook plugin " + name + " (WorldGuard, MythicMobs, MobArena, ConquestiaMobs)");
    }

    private void loadMain(File jar) throws IOException, ReflectiveOperationException {
        ClassLoader loader;
        PluginDescriptionFile description;
        if (jar != null) {
            JarFile jarFile = new JarFile(jar);
            try {
                InputStream in = jarFile.getInputStream(jarFile.getEntry("plugin.yml"));
                description = new PluginDescriptionFile(in);
                in.close();
            } finally {
                jarFile.close();
            }
            jarLoader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Host.class.getClassLoader());
            loader = jarLoader;
        } else {
            loader = Thread.currentThread().getContextClassLoader() != null
                    ? Thread.currentThread().getContextClassLoader() : Host.class.getClassLoader();
            InputStream in = loader.getResourceAsStream("plugin.yml");
            if (in == null) {
                throw new IOException("no plugin.yml on the classpath");
            }
            description = new PluginDescriptionFile(in);
            in.close();
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
        load(plugin, description, jar, loader);
        main = plugin;
    }

    private void enableAll() {
        for (Plugin p : new ArrayList<Plugin>(plugins.list())) {
            plugins.enablePlugin(p);
            Console.print(p.isEnabled() ? "enabled " + p.getDescription().getFullName()
                    : p.getName() + " disabled itself");
        }
    }

    /** onDisable of every plugin (last loaded first), then onEnable again. */
    private void reload() {
        List<Plugin> list = plugins.list();
        for (int i = list.size() - 1; i >= 0; i--) {
            plugins.disablePlugin(list.get(i));
        }
        enableAll();
    }

    /** onDisable, everything unregistered, Bukkit's server cleared. */
    public void stop() {
        List<Plugin> list = plugins.list();
        for (int i = list.size() - 1; i >= 0; i--) {
            plugins.disablePlugin(list.get(i));
        }
        HandlerList.unregisterAll();
        if (Bukkit.getServer() == server) {
            Bukkit.setServer(null);
        }
        if (jarLoader != null) {
            try {
                jarLoader.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
        Console.print("stopped");
    }

    /** Runs one console line; returns what was printed meanwhile (also echoed to System.out). */
    public String run(String line) {
        Console.startCapture();
        try {
            execute(line.trim());
            server.tick();
        } catch (Throwable t) {
            Console.print("error: " + (t instanceof IllegalArgumentException && t.getMessage() != null ? t.getMessage() : t.toString()));
            if (!(t instanceof IllegalArgumentException)) {
                t.printStackTrace();
            }
        }
        return Console.endCapture();
    }

    private void execute(String line) throws Exception {
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "join": {
                StandInPlayer p = server.join(a[1]);
                for (int i = 2; i < a.length; i++) {
                    if (a[i].equals("op")) {
                        p.setOp(true);
                    } else if (a[i].equals("perm")) {
                        p.addPermission(a[++i]);
                    }
                }
                break;
            }
            case "perm":
                player(a[1]).addPermission(a[2]);
                Console.print(a[1] + " has " + a[2]);
                break;
            case "give":
                server.economy().depositPlayer(player(a[1]), Double.parseDouble(a[2]));
                printBalance(a[1]);
                break;
            case "balance":
                printBalance(a[1]);
                break;
            case "spawn": {
                String[] tv = a[1].split(":");
                int i = 2;
                SpawnReason reason = SpawnReason.NATURAL;
                if (a.length > i && isReason(a[i])) {
                    reason = SpawnReason.valueOf(a[i++]);
                }
                Location loc = location(a, i, server.world("world"));
                ((StandInWorld) loc.getWorld()).spawn(EntityType.valueOf(tv[0]), tv.length > 1 ? tv[1] : null, loc, reason);
                break;
            }
            case "tp": {
                StandInPlayer p = player(a[1]);
                p.teleport(new Location(a.length > 5 ? server.world(a[5]) : p.getWorld(), Double.parseDouble(a[2]),
                        Double.parseDouble(a[3]), Double.parseDouble(a[4])));
                Console.print(p.getName() + " at " + Console.at(p.getLocation()));
                break;
            }
            case "hit": {
                StandInPlayer p = player(a[1]);
                StandInEntity e = entity(a[2]);
                boolean arrow = a.length > 4 && a[4].equals("arrow");
                EntityDamageByEntityEvent ev = new EntityDamageByEntityEvent(arrow ? new StandInArrow(p) : p, e,
                        arrow ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK, Double.parseDouble(a[3]));
                plugins.callEvent(ev);
                if (ev.isCancelled()) {
                    Console.print("hit on " + e.describe() + " cancelled");
                } else if (e instanceof LivingEntity) {
                    LivingEntity l = (LivingEntity) e;
                    l.setHealth(l.getHealth() - ev.getDamage());
                    Console.print(e.describe() + " health " + Console.num(l.getHealth()));
                }
                break;
            }
            case "kill": {
                StandInEntity e = entity(a[1]);
                if (!(e instanceof StandInLiving) || e instanceof Player) {
                    throw new IllegalArgumentException(e.describe() + " is not a mob");
                }
                die((StandInLiving) e, a.length > 2 ? player(a[2]) : null);
                e.remove();
                break;
            }
            case "killplayer": {
                StandInPlayer p = player(a[1]);
                // A real server fires PlayerDeathEvent for a player; here the plain
                // EntityDeathEvent goes out.
                die(p, a.length > 2 ? player(a[2]) : null);
                Console.print(p.getName() + " died");
                p.setHealth(p.getMaxHealth());
                break;
            }
            case "touch":
                server.touch(item(a[2]), player(a[1]));
                break;
            case "sneak":
                player(a[1]).setSneaking(a[2].equals("on"));
                Console.print(a[1] + (a[2].equals("on") ? " is sneaking" : " stopped sneaking"));
                break;
            case "hold":
                player(a[1]).setItemInHand(a[2].equals("none") ? null : new ItemStack(Material.valueOf(a[2])));
                Console.print(a[1] + " holds " + (a[2].equals("none") ? "nothing" : a[2]));
                break;
            case "ride":
                player(a[1]).setVehicle(a[2].equals("none") ? null : entity(a[2]));
                Console.print(a[1] + (a[2].equals("none") ? " rides nothing" : " rides " + entity(a[2]).describe()));
                break;
            case "break": {
                StandInPlayer p = player(a[1]);
                Location l = a.length > 5 ? new Location(p.getWorld(), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
                        Double.parseDouble(a[5])) : p.getLocation();
                StandInBlock block = new StandInBlock(p.getWorld(), l.getBlockX(), l.getBlockY(), l.getBlockZ(),
                        Material.valueOf(a[2]));
                BlockBreakEvent ev = new BlockBreakEvent(block, p);
                plugins.callEvent(ev);
                Console.print(ev.isCancelled() ? "break cancelled"
                        : p.getName() + " broke " + a[2] + " at " + Console.at(block.getLocation()));
                break;
            }
            case "cmd": {
                CommandSender sender = a[1].equals("console") ? server.getConsoleSender() : player(a[1]);
                server.dispatchCommand(sender, rest(line, 2));
                break;
            }
            case "click": {
                StandInPlayer p = player(a[1]);
                StandInView view = p.openView();
                if (view == null) {
                    throw new IllegalArgumentException(a[1] + " has no inventory open");
                }
                String[] before = p.openSlots(true);
                plugins.callEvent(new InventoryClickEvent(view, Integer.parseInt(a[2])));
                if (p.openView() == view && !Arrays.equals(before, p.openSlots(true))) {
                    p.printOpen(before);
                }
                break;
            }
            case "close":
                player(a[1]).closeInventory();
                break;
            case "chat": {
                StandInPlayer p = player(a[1]);
                AsyncPlayerChatEvent ev = new AsyncPlayerChatEvent(true, p, rest(line, 2),
                        new HashSet<Player>(server.getOnlinePlayers()));
                // Fired on a thread of its own, as a server does; the line waits for it.
                Thread chat = new Thread(() -> plugins.callEvent(ev), "Async Chat Thread");
                chat.start();
                chat.join();
                if (!ev.isCancelled()) {
                    Console.print(String.format(ev.getFormat(), p.getDisplayName(), ev.getMessage()));
                }
                break;
            }
            case "despawn": {
                StandInItem item = item(a[1]);
                ItemDespawnEvent ev = new ItemDespawnEvent(item, item.getLocation());
                plugins.callEvent(ev);
                if (ev.isCancelled()) {
                    Console.print("item " + a[1] + " did not despawn");
                } else {
                    item.remove();
                }
                break;
            }
            case "hopper": {
                StandInItem item = item(a[1]);
                InventoryPickupItemEvent ev = new InventoryPickupItemEvent(
                        server.createInventory(null, InventoryType.HOPPER, null), item);
                plugins.callEvent(ev);
                if (ev.isCancelled()) {
                    Console.print("hopper left item " + a[1]);
                } else {
                    Console.print("hopper took item " + a[1]);
                    item.remove();
                }
                break;
            }
            case "shear": {
                StandInPlayer p = player(a[1]);
                StandInEntity e = entity(a[2]);
                PlayerShearEntityEvent ev = new PlayerShearEntityEvent(p, e);
                plugins.callEvent(ev);
                if (ev.isCancelled()) {
                    Console.print("shearing " + e.describe() + " cancelled");
                    break;
                }
                Console.print(p.getName() + " sheared " + e.describe());
                // Only the cow replacement is modelled; a real server also drops mushrooms when a
                // mooshroom is sheared.
                if (e instanceof MushroomCow) {
                    e.remove();
                    e.getWorld().spawn(EntityType.COW, null, e.getLocation(), SpawnReason.DEFAULT);
                }
                break;
            }
            case "items": {
                boolean any = false;
                for (org.bukkit.World w : server.getWorlds()) {
                    for (Entity e : w.getEntities()) {
                        if (e instanceof StandInItem) {
                            Console.print(((StandInItem) e).describe());
                            any = true;
                        }
                    }
                }
                if (!any) {
                    Console.print("no items");
                }
                break;
            }
            case "plugin":
                loadHook(a[1]);
                reload();
                break;
            case "reload":
                reload();
                break;
            case "region": {
                WorldGuardPlugin wg = (WorldGuardPlugin) hook("WorldGuard");
                wg.getRegionContainer().get(server.world(a[2])).addRegion(new ProtectedCuboidRegion(a[1],
                        new BlockVector(Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5])),
                        new BlockVector(Double.parseDouble(a[6]), Double.parseDouble(a[7]), Double.parseDouble(a[8]))));
                Console.print("region " + a[1] + " in " + a[2]);
                break;
            }
            case "mythic":
                ((MythicMobs) hook("MythicMobs")).getAPIHelper().spawnMythicMob(a[1], location(a, 2, server.world("world")));
                break;
            case "arenamob":
                ((MobArena) hook("MobArena")).spawnArenaMonster(EntityType.valueOf(a[1]), location(a, 2, server.world("world")));
                break;
            case "level":
                ((ConquestiaMobs) hook("ConquestiaMobs")).setLevel(entity(a[1]), Integer.parseInt(a[2]));
                Console.print(entity(a[1]).describe() + " level " + a[2]);
                break;
            case "adjust":
                adjust(a[1], Double.parseDouble(a[2]));
                Console.print("adjusting " + a[1] + " by " + a[2]);
                break;
            case "stop":
                stop();
                break;
            default:
                throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    /** Sets the killer, fires EntityDeathEvent. */
    private void die(StandInLiving e, Player killer) {
        e.setKiller(killer);
        e.setHealth(0);
        // The event here carries no drops and zero experience, whereas a real server passes the
        // entity's drops and experience.
        plugins.callEvent(new EntityDeathEvent(e, new ArrayList<ItemStack>(), 0));
    }

    /** A listener of another plugin multiplying the amount of me.venom.moneymobs.events.<name>. */
    @SuppressWarnings("unchecked")
    private void adjust(String eventName, final double factor) throws ReflectiveOperationException {
        Class<?> c = Class.forName("me.venom.moneymobs.events." + eventName, true, main.getClass().getClassLoader());
        final Method get = c.getMethod("getAmount");
        final Method set = c.getMethod("setAmount", double.class);
        if (adjuster == null) {
            adjuster = new StandInPlugin();
            adjuster.init(server, new PluginDescriptionFile("Adjuster", "1.0-standin", StandInPlugin.class.getName()), null,
                    null, Host.class.getClassLoader(), Console.logger("Adjuster"));
            adjuster.setEnabled(true);
        }
        plugins.registerEvent((Class<? extends Event>) c, new Listener() { }, EventPriority.NORMAL, new EventExecutor() {
            public void execute(Listener listener, Event event) throws EventException {
                try {
                    set.invoke(event, ((Double) get.invoke(event)) * factor);
                } catch (ReflectiveOperationException e) {
                    throw new EventException(e);
                }
            }
        }, adjuster);
    }

    private void printBalance(String name) {
        Console.print("balance " + name + " " + Console.num(server.economy().getBalance(player(name))));
    }

    private StandInPlayer player(String name) {
        StandInPlayer p = server.getPlayer(name);
        if (p == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return p;
    }

    private StandInEntity entity(String id) {
        StandInEntity e = server.entity(Integer.parseInt(id));
        if (e == null) {
            throw new IllegalArgumentException("no entity " + id);
        }
        return e;
    }

    private StandInItem item(String id) {
        StandInEntity e = entity(id);
        if (!(e instanceof Item)) {
            throw new IllegalArgumentException(e.describe() + " is not an item");
        }
        return (StandInItem) e;
    }

    private Plugin hook(String name) {
        Plugin p = plugins.getPlugin(name);
        if (p == null || !p.isEnabled()) {
            throw new IllegalArgumentException(name + " is not loaded (plugin " + name + ")");
        }
        return p;
    }

    private static boolean isReason(String s) {
        for (SpawnReason r : SpawnReason.values()) {
            if (r.name().equals(s)) {
                return true;
            }
        }
        return false;
    }

    /** "[world] [x y z]" from a[i] on; the world's spawn point when left out. */
    private Location location(String[] a, int i, StandInWorld def) {
        StandInWorld w = def;
        if (a.length > i && !a[i].matches("-?[0-9.]+")) {
            w = server.world(a[i++]);
        }
        if (a.length >= i + 3) {
            return new Location(w, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
        }
        return w.getSpawnLocation();
    }

    /** The line after its first n words. */
    private static String rest(String line, int n) {
        String s = line;
        for (int i = 0; i < n; i++) {
            s = s.trim();
            int sp = s.indexOf(' ');
            s = sp < 0 ? "" : s.substring(sp + 1);
        }
        return s.trim();
    }

    /**
     * java -jar moneymobs-stubs-1.0-server.jar &lt;plugin.jar&gt; [v1_12_R1] [--with A,B] [--no-economy];
     * then one console line per input line (root ./run).
     */
    public static void main(String[] args) throws IOException {
        String jar = null;
        String version = "v1_12_R1";
        boolean economy = true;
        List<String> hooks = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--with")) {
                hooks.addAll(Arrays.asList(args[++i].split(",")));
            } else if (args[i].equals("--no-economy")) {
                economy = false;
            } else if (args[i].matches("v1_\\d+_R\\d")) {
                version = args[i];
            } else {
                jar = args[i];
            }
        }
        if (jar == null) {
            System.err.println("usage: java -jar moneymobs-stubs-1.0-server.jar <plugin.jar> [v1_12_R1] "
                    + "[--with WorldGuard,MythicMobs,MobArena,ConquestiaMobs] [--no-economy]");
            System.exit(2);
        }
        Host h = start(version, new File("run"), economy, new File(jar), hooks.toArray(new String[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        boolean echo = System.console() == null;
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (echo) {
                System.out.println("> " + line);
            }
            h.run(line);
            if (line.equals("stop")) {
                return;
            }
        }
        h.stop();
    }
}
