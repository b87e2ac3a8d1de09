// Stand-in for WorldGuard 6: the plugin with its in-memory region container.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    private static WorldGuardPlugin inst;
    private final RegionContainer regionContainer = new RegionContainer();

    public WorldGuardPlugin() {
        inst = this;
    }

    public static WorldGuardPlugin inst() {
        return inst;
    }

    public RegionContainer getRegionContainer() {
        return regionContainer;
    }
}
