// Stand-in server: a block (the world keeps none; "break" makes one of the given material).
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x, y, z;
    private final Material type;

    public StandInBlock(StandInWorld world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public Material getType() { return type; }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
}
