// Stand-in server: a player's open view (an inventory over the player's own).
package standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Pairs an opened inventory on top with the player's own below.
 */
public class StandInView extends InventoryView {
    private final StandInPlayer player;
    private final Inventory top;
    private final Inventory bottom;

    public StandInView(StandInPlayer player, Inventory top, Inventory bottom) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
    }

    public Inventory getTopInventory() { return top; }
    public Inventory getBottomInventory() { return bottom; }
    public HumanEntity getPlayer() { return player; }
}
