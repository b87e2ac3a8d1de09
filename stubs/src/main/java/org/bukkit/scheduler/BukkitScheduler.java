// Stand-in for the Bukkit API: org.bukkit.scheduler.BukkitScheduler (the member the plugin calls).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task on the main thread at the next tick; returns its id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task);
}
