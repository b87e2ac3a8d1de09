// Stand-in for WorldGuard 6: looks up the regions containing a location.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import org.bukkit.Location;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tests each world region against block coordinates; the returned set only iterates, lacking
 * WorldGuard's flag queries.
 */
public class RegionQuery {
    private final RegionContainer container;

    RegionQuery(RegionContainer container) {
        this.container = container;
    }

    public ApplicableRegionSet getApplicableRegions(Location location) {
        final Set<ProtectedRegion> found = new LinkedHashSet<ProtectedRegion>();
        RegionManager manager = container.get(location.getWorld());
        for (ProtectedRegion region : manager.getRegions().values()) {
            if (region.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ())) {
                found.add(region);
            }
        }
        return new ApplicableRegionSet() {
            public Iterator<ProtectedRegion> iterator() { return Collections.unmodifiableSet(found).iterator(); }
        };
    }
}
