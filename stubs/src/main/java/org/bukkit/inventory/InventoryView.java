// Stand-in for the Bukkit API: what a player has open (top inventory over their own).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public String getTitle() {
        return getTopInventory().getTitle();
    }

    /** Raw view slot to the slot inside the inventory it falls in. */
    public final int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        return rawSlot < top ? rawSlot : rawSlot - top;
    }

    public ItemStack getItem(int rawSlot) {
        if (rawSlot < 0) {
            return null;
        }
        Inventory inv = rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
        return inv.getItem(convertSlot(rawSlot));
    }
}
