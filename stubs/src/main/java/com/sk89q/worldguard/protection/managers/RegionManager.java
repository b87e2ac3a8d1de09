// Stand-in for WorldGuard 6: the regions of one world, in memory.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<String, ProtectedRegion>();

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId().toLowerCase(), region);
    }

    /**
     * Returns the live map; WorldGuard returns an unmodifiable snapshot.
     */
    public Map<String, ProtectedRegion> getRegions() {
        return regions;
    }
}
