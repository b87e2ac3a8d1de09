/*
 * Static helpers that fill one inventory row, from slot start to slot end inclusive, with
 * navigation buttons at fixed offsets from start and gray stained glass panes (data value 7) in
 * every other slot. Offset +2 gets the red "Back" redstone item, +6 a gold "Back" paper and +8 a
 * gold "Next" paper, depending on the variant. Each method changes the passed inventory in place
 * and returns that same object. For example, start 45 and end 53 give the redstone at 47, the
 * paper "Back" at 51 and "Next" at 53.
 */
package me.venom.moneymobs.gui;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Manager {
    public static Inventory fillLine(Inventory i, int start, int end) {
        // The bound end + 1 makes end inclusive. If end is below start + 2, the button slot is
        // never reached and the row is only panes.
        for(int num = start; num < end + 1; num++) {
            if(num == (start + 2)) {
                i.setItem(num, getBackItem());
            } else {
                i.setItem(num, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7));
            }
        }

        return i;
    }

    /**
     * Builds a new stack on each call, so callers never share one ItemStack.
     */
    public static ItemStack getBackItem() {
        ItemStack back = new ItemStack(Material.REDSTONE, 1);
        ItemMeta bm = back.getItemMeta();
        bm.setDisplayName(ChatColor.RED + "Back");
        back.setItemMeta(bm);

        return back;
    }

    public static Inventory fillLineFrontBack(Inventory i, int start, int end) {
        for(int num = start; num < end + 1; num++) {
            if(num == start + 2) {
                i.setItem(num, getBackItem());
            } else if(num == start + 8) {
                ItemStack nextItem = new ItemStack(Material.PAPER);
                ItemMeta nextMeta = nextItem.getItemMeta();
                nextMeta.setDisplayName(ChatColor.GOLD + "Next");
                nextItem.setItemMeta(nextMeta);
                i.setItem(num, nextItem);
            } else if(num == start + 6) {
                ItemStack prevItem = new ItemStack(Material.PAPER);
                ItemMeta prevMeta = prevItem.getItemMeta();
                prevMeta.setDisplayName(ChatColor.GOLD + "Back");
                prevItem.setItemMeta(prevMeta);
                i.setItem(num, prevItem);
            } else {
                i.setItem(num, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7));
            }
        }

        return i;
    }

    /**
     * Same as fillLineFrontBack but without the paper at +6, which becomes a pane.
     */
    public static Inventory fillLineFront(Inventory i, int start, int end) {
        for(int num = start; num < end +1; num++) {
            if(num == start + 2) {
                i.setItem(num, getBackItem());
            } else if(num == start + 8) {
                ItemStack nextItem = new ItemStack(Material.PAPER);
                ItemMeta nextMeta = nextItem.getItemMeta();
                nextMeta.setDisplayName(ChatColor.GOLD + "Next");
                nextItem.setItemMeta(nextMeta);
                i.setItem(num, nextItem);
            } else {
                i.setItem(num, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7));
            }
        }

        return i;
    }

    /**
     * Same as fillLineFrontBack but without "Next" at +8, which becomes a pane.
     */
    public static Inventory fillLineBack(Inventory i, int start, int end) {
        for(int num = start; num < end + 1; num++) {
            if(num == start + 2) {
                i.setItem(num, getBackItem());
            } else if(num == start + 6) {
                ItemStack prevItem = new ItemStack(Material.PAPER);
                ItemMeta prevMeta = prevItem.getItemMeta();
                prevMeta.setDisplayName(ChatColor.GOLD + "Back");
                prevItem.setItemMeta(prevMeta);
                i.setItem(num, prevItem);
            } else {
                i.setItem(num, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7));
            }
        }

        return i;
    }
}
