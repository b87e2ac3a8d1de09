// Stand-in for the Bukkit API: the listeners registered for one event class.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * Unlike Bukkit's HandlerList, which caches a baked array, this stub has no bake step. Its
 * register also accepts a listener that is already present, where Bukkit throws
 * IllegalStateException. It has no registerAll or per-plugin lookups.
 */
public class HandlerList {
    private static final List<HandlerList> allLists = new ArrayList<HandlerList>();

    private final EnumMap<EventPriority, List<RegisteredListener>> slots =
            new EnumMap<EventPriority, List<RegisteredListener>>(EventPriority.class);

    public HandlerList() {
        for (EventPriority p : EventPriority.values()) {
            slots.put(p, new ArrayList<RegisteredListener>());
        }
        synchronized (allLists) {
            allLists.add(this);
        }
    }

    public synchronized void register(RegisteredListener listener) {
        slots.get(listener.getPriority()).add(listener);
    }

    /** A copy in priority order, so changes made while an event runs apply to the next event. */
    public synchronized RegisteredListener[] getRegisteredListeners() {
        List<RegisteredListener> all = new ArrayList<RegisteredListener>();
        for (List<RegisteredListener> l : slots.values()) {
            all.addAll(l);
        }
        return all.toArray(new RegisteredListener[0]);
    }

    public synchronized void unregister(Listener listener) {
        for (List<RegisteredListener> l : slots.values()) {
            for (Iterator<RegisteredListener> it = l.iterator(); it.hasNext();) {
                if (it.next().getListener() == listener) {
                    it.remove();
                }
            }
        }
    }

    public synchronized void unregister(Plugin plugin) {
        for (List<RegisteredListener> l : slots.values()) {
            for (Iterator<RegisteredListener> it = l.iterator(); it.hasNext();) {
                if (it.next().getPlugin() == plugin) {
                    it.remove();
                }
            }
        }
    }

    private synchronized void clear() {
        for (List<RegisteredListener> l : slots.values()) {
            l.clear();
        }
    }

    public static void unregisterAll(Listener listener) {
        synchronized (allLists) {
            for (HandlerList h : allLists) {
                h.unregister(listener);
            }
        }
    }

    public static void unregisterAll(Plugin plugin) {
        synchronized (allLists) {
            for (HandlerList h : allLists) {
                h.unregister(plugin);
            }
        }
    }

    public static void unregisterAll() {
        synchronized (allLists) {
            for (HandlerList h : allLists) {
                h.clear();
            }
        }
    }
}
