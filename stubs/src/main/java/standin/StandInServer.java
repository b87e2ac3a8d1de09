// Stand-in server: the shared server implementation; org.bukkit.craftbukkit.vX.CraftServer extends it.
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public abstract class StandInServer implements Server, VersionHooks {
    private int lastEntityId;
    private File root;
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<String, StandInWorld>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final StandInServices services = new StandInServices();
    private final StandInEconomy economy = new StandInEconomy();
    private final ConsoleCommandSender console = new StandInConsole();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();
    private final AtomicInteger lastTaskId = new AtomicInteger();
    /**
     * A task from a disabled plugin is accepted and only dropped when it comes to run, whereas
     * Bukkit's scheduler refuses to schedule for a disabled plugin with
     * IllegalPluginAccessException; every task here runs at the next tick().
     */
    private final BukkitScheduler scheduler = (plugin, task) -> {
        tasks.add(() -> {
            if (plugin.isEnabled()) {
                task.run();
            }
        });
        return lastTaskId.incrementAndGet();
    };
    private Thread primaryThread;

    /** Makes this the Bukkit server with the default world "world"; root holds plugins/. The calling thread is its main thread. */
    void start(File root) {
        this.root = root;
        primaryThread = Thread.currentThread();
        Bukkit.setServer(this);
        world("world");
    }

    public File getRoot() { return root; }
    int nextEntityId() { return ++lastEntityId; }
    public StandInEconomy economy() { return economy; }

    public String getBukkitVersion() { return bukkitVersion(); }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(new ArrayList<StandInPlayer>(players.values()));
    }

    public StandInPlayer getPlayer(String name) {
        // This matches the exact name only, ignoring case, while Bukkit's getPlayer(String) also
        // accepts the start of an online player's name when no name matches exactly.
        return players.get(name.toLowerCase());
    }

    /** Joins (or returns) the player, standing at the default world's spawn. */
    public StandInPlayer join(String name) {
        StandInPlayer p = getPlayer(name);
        if (p == null) {
            p = new StandInPlayer(world("world"), name, world("world").getSpawnLocation());
            players.put(name.toLowerCase(), p);
            Console.print(name + " joined");
        }
        return p;
    }

    public List<World> getWorlds() { return new ArrayList<World>(worlds.values()); }

    /** The world of that name, made on first use. */
    public StandInWorld world(String name) {
        StandInWorld w = worlds.get(name);
        if (w == null) {
            w = createWorld(name);
            worlds.put(name, w);
        }
        return w;
    }

    /** The mob, item or player with that entity id, or null. */
    public StandInEntity entity(int id) {
        for (StandInWorld w : worlds.values()) {
            if (w.entity(id) != null) {
                return w.entity(id);
            }
        }
        for (StandInPlayer p : players.values()) {
            if (p.getEntityId() == id) {
                return p;
            }
        }
        return null;
    }

    public StandInPluginManager getPluginManager() { return pluginManager; }
    public StandInServices getServicesManager() { return services; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public boolean isPrimaryThread() { return Thread.currentThread() == primaryThread; }

    /** Refuses the synchronous event off the main thread, as Bukkit does. */
    void checkPrimaryThread(String eventName) {
        if (!isPrimaryThread()) {
            throw new IllegalStateException(eventName + " cannot be triggered asynchronously from another thread.");
        }
    }

    /** One tick: runs the tasks scheduled for the main thread (stand-in: after each console line). */
    void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            try {
                task.run();
            } catch (Throwable t) {
                Console.print("A scheduled task generated an exception: " + t);
                t.printStackTrace();
            }
        }
    }

    /** Adds the plugin.yml commands (name and aliases) and permissions of the plugin. */
    void register(Plugin plugin) {
        for (Permission perm : plugin.getDescription().getPermissions()) {
            if (pluginManager.getPermission(perm.getName()) == null) {
                pluginManager.addPermission(perm);
            }
        }
        for (Map.Entry<String, Map<String, Object>> e : plugin.getDescription().getCommands().entrySet()) {
            PluginCommand c = new PluginCommand(e.getKey(), plugin);
            Map<String, Object> d = e.getValue();
            if (d.get("usage") != null) {
                c.setUsage(d.get("usage").toString());
            }
            if (d.get("permission") != null) {
                c.setPermission(d.get("permission").toString());
            }
            List<String> aliases = new ArrayList<String>();
            if (d.get("aliases") instanceof List) {
                for (Object o : (List<?>) d.get("aliases")) {
                    aliases.add(o.toString());
                }
            } else if (d.get("aliases") != null) {
                aliases.add(d.get("aliases").toString());
            }
            commands.put(c.getName().toLowerCase(), c);
            for (String alias : aliases) {
                if (!commands.containsKey(alias.toLowerCase())) {
                    commands.put(alias.toLowerCase(), c);
                }
            }
        }
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // The line is trimmed and split on any run of whitespace, so doubled spaces never make
        // empty arguments; Bukkit's command map splits on each single space, so there they do.
        String[] parts = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = new String[parts.length - 1];
        System.arraycopy(parts, 1, args, 0, args.length);
        command.execute(sender, parts[0], args);
        return true;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and the size is not checked, whereas CraftBukkit keeps the owner as
        // the holder and throws IllegalArgumentException unless the chest size is a multiple of 9.
        return new StandInInventory(InventoryType.CHEST, size, title);
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new StandInInventory(type, type.getDefaultSize(), title);
    }
}
