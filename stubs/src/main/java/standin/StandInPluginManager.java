// Stand-in server: the plugin list and event dispatch (@EventHandler methods by priority, ignoreCancelled).
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInPluginManager implements PluginManager {
    private final StandInServer server;
    private final List<Plugin> plugins = new ArrayList<Plugin>();
    private final Map<String, Permission> permissions = new HashMap<String, Permission>();

    StandInPluginManager(StandInServer server) {
        this.server = server;
    }

    /** Plugins in load order. */
    List<Plugin> list() {
        return plugins;
    }

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public Permission getPermission(String name) {
        return permissions.get(name.toLowerCase());
    }

    public void addPermission(Permission perm) {
        permissions.put(perm.getName().toLowerCase(), perm);
    }

    /** What a player without explicit grants has, as Bukkit's default permissions: the permission's default, else only operators. */
    boolean hasDefault(String node, boolean op) {
        Permission p = getPermission(node);
        return (p != null ? p.getDefault() : Permission.DEFAULT_PERMISSION).getValue(op);
    }

    public void enablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable t) {
            Console.print("Error occurred while enabling " + plugin.getDescription().getFullName() + ": " + t);
            t.printStackTrace();
            disablePlugin(plugin);
        }
    }

    /** onDisable, then its listeners and services go. */
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable t) {
            Console.print("Error occurred while disabling " + plugin.getDescription().getFullName() + ": " + t);
            t.printStackTrace();
        }
        // Bukkit's disable also cancels the plugin's scheduler tasks and unregisters its plugin
        // messaging channels; here queued tasks stay in the queue, and the scheduler only skips
        // them if the plugin is disabled when they come to run.
        HandlerList.unregisterAll(plugin);
        server.getServicesManager().unregisterAll(plugin);
    }

    /**
     * Listeners of enabled plugins in priority order; what a handler throws is reported and the rest still run. A
     * synchronous event is refused off the main thread, as Bukkit does.
     */
    public void callEvent(Event event) {
        // Only synchronous events are checked: an asynchronous event passes on any thread here,
        // while Bukkit throws IllegalStateException for one fired from the main thread.
        if (!event.isAsynchronous()) {
            server.checkPrimaryThread(event.getEventName());
        }
        for (RegisteredListener r : event.getHandlers().getRegisteredListeners()) {
            if (!r.getPlugin().isEnabled()) {
                continue;
            }
            try {
                r.callEvent(event);
            } catch (Throwable t) {
                Throwable cause = t instanceof EventException && t.getCause() != null ? t.getCause() : t;
                Console.print("Could not pass event " + event.getEventName() + " to "
                        + r.getPlugin().getDescription().getFullName() + ": " + cause);
                cause.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void registerEvents(Listener listener, Plugin plugin) {
        // There is no check that the plugin is enabled, unlike Bukkit, which throws
        // IllegalPluginAccessException when a disabled plugin registers a listener.
        Set<Method> methods = new HashSet<Method>();
        for (Method m : listener.getClass().getMethods()) {
            methods.add(m);
        }
        for (Method m : listener.getClass().getDeclaredMethods()) {
            methods.add(m);
        }
        for (final Method method : methods) {
            EventHandler eh = method.getAnnotation(EventHandler.class);
            // An annotated method that lacks exactly one Event parameter is skipped silently here,
            // while Bukkit logs it as an invalid EventHandler method signature.
            if (eh == null || method.isBridge() || method.isSynthetic() || method.getParameterTypes().length != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            final Class<? extends Event> eventClass = (Class<? extends Event>) method.getParameterTypes()[0];
            method.setAccessible(true);
            EventExecutor executor = new EventExecutor() {
                public void execute(Listener l, Event event) throws EventException {
                    if (!eventClass.isAssignableFrom(event.getClass())) {
                        return;
                    }
                    try {
                        method.invoke(l, event);
                    } catch (InvocationTargetException e) {
                        throw new EventException(e.getCause());
                    } catch (Throwable t) {
                        throw new EventException(t);
                    }
                }
            };
            registerEvent(eventClass, listener, eh.priority(), executor, plugin, eh.ignoreCancelled());
        }
    }

    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority,
            EventExecutor executor, Plugin plugin) {
        registerEvent(event, listener, priority, executor, plugin, false);
    }

    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority,
            EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
        handlerList(event).register(new RegisteredListener(listener, executor, priority, plugin, ignoreCancelled));
    }

    /** The static getHandlerList() of the class or the nearest superclass declaring one. */
    private static HandlerList handlerList(Class<?> c) {
        try {
            Method m = c.getDeclaredMethod("getHandlerList");
            m.setAccessible(true);
            return (HandlerList) m.invoke(null);
        } catch (NoSuchMethodException e) {
            if (c.getSuperclass() != null && c.getSuperclass() != Event.class
                    && Event.class.isAssignableFrom(c.getSuperclass())) {
                return handlerList(c.getSuperclass());
            }
            throw new IllegalArgumentException("Unable to find handler list for event " + c.getName());
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to get handler list for event " + c.getName(), e);
        }
    }
}
