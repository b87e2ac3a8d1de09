// Stand-in for the Bukkit API: a player that may be offline.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
