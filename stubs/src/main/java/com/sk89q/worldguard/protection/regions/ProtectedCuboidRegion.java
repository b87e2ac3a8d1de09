// Stand-in for WorldGuard 6: a cuboid region between two corners (inclusive).
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;

public class ProtectedCuboidRegion extends ProtectedRegion {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public ProtectedCuboidRegion(String id, BlockVector pt1, BlockVector pt2) {
        super(id);
        minX = Math.min(pt1.getBlockX(), pt2.getBlockX());
        minY = Math.min(pt1.getBlockY(), pt2.getBlockY());
        minZ = Math.min(pt1.getBlockZ(), pt2.getBlockZ());
        maxX = Math.max(pt1.getBlockX(), pt2.getBlockX());
        maxY = Math.max(pt1.getBlockY(), pt2.getBlockY());
        maxZ = Math.max(pt1.getBlockZ(), pt2.getBlockZ());
    }

    @Override
    public boolean contains(int x, int y, int z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }
}
