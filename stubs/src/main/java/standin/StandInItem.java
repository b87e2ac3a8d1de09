// Stand-in server: a dropped item entity backed by a version's NMS EntityItem handle.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInItem extends StandInEntity implements Item {
    private final Object handle;
    private final ItemStack stack;
    private int pickupDelay;

    public StandInItem(StandInWorld world, Object handle, ItemStack stack, Location loc) {
        super(world, EntityType.DROPPED_ITEM, loc, null);
        this.handle = handle;
        this.stack = stack;
    }

    public Object getHandle() { return handle; }
    public void setPickupDelay(int delay) { pickupDelay = delay; }

    /** A new name tag is shown again, as players would see it. */
    @Override
    public void setCustomName(String name) {
        super.setCustomName(name);
        if (!isDead()) {
            Console.print(describe());
        }
    }

    /** "item 7 '$2.5' GOLD_NUGGET at world 0 62 0". */
    @Override
    public String describe() {
        return "item " + getEntityId() + " '" + (getCustomName() == null ? "" : getCustomName()) + "' "
                + stack.getType() + " at " + Console.at(getLocation());
    }
}
