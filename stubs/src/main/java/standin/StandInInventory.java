// Stand-in server: an inventory (menus made by createInventory, hoppers, a player's own).
package standin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public StandInInventory(InventoryType type, int size, String title) {
        if (type == InventoryType.CHEST && size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        this.type = type;
        this.title = title == null ? type.getDefaultTitle() : title;
        this.items = new ItemStack[size];
    }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    public InventoryType getType() { return type; }
    public ItemStack getItem(int index) { return items[index]; }

    /** Stores a copy, as Bukkit does. */
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    /** One "  slot: name or MATERIAL" line per slot ("(empty)" for empty ones when all is set). */
    String[] slots(boolean all) {
        String[] lines = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            ItemStack it = items[i];
            String name = it == null ? (all ? "(empty)" : null) : it.hasItemMeta() && it.getItemMeta().hasDisplayName()
                    ? it.getItemMeta().getDisplayName() : it.getType().name();
            lines[i] = name == null ? null : "  " + i + ": " + ChatColor.stripColor(name);
        }
        return lines;
    }
}
