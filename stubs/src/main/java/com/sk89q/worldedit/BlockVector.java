// Stand-in for WorldEdit 6: a block position.
package com.sk89q.worldedit;

public class BlockVector extends Vector {
    public BlockVector(double x, double y, double z) {
        super(x, y, z);
    }
}
