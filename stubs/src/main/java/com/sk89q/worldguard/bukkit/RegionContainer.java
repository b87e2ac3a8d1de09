// Stand-in for WorldGuard 6: one RegionManager per world name.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import org.bukkit.World;

import java.util.HashMap;
import java.util.Map;

public class RegionContainer {
    private final Map<String, RegionManager> managers = new HashMap<String, RegionManager>();

    public RegionQuery createQuery() {
        return new RegionQuery(this);
    }

    /**
     * Never null in this stub, unlike WorldGuard, which returns null when a world's regions are
     * disabled.
     */
    public RegionManager get(World world) {
        RegionManager manager = managers.get(world.getName());
        if (manager == null) {
            manager = new RegionManager();
            managers.put(world.getName(), manager);
        }
        return manager;
    }
}
