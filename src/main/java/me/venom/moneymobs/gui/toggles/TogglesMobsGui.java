/*
 * A per-player menu with one wool toggle for pickup messages, kept in a static map by UUID and
 * shared by every instance. getInventory builds the menu and keeps it in inv, and onClick compares
 * inventory titles against it, so getInventory must run before registerListener. onClick cancels
 * every click while the menu is open and flips the setting on slot 4; onExit unregisters the
 * listener.
 */
package me.venom.moneymobs.gui.toggles;

import java.util.HashMap;
import java.util.UUID;

import me.venom.moneymobs.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A player's own toggles, opened by /moneymobs toggle. Register the listener after opening; it
 * unregisters itself when the menu closes.
 */
public class TogglesMobsGui implements Listener {

    /**
     * Player to whether pickup messages are sent. No entry means they are.
     */
    public static HashMap<UUID, Boolean> sendMessages = new HashMap<UUID, Boolean>();

    /**
     * Events from any other player are ignored.
     */
    private Player player;
    private Inventory inv;

    public TogglesMobsGui(Player player) {
        this.player = player;
    }

    public void registerListener() {
        Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
    }

    /**
     * No entry counts as enabled.
     */
    public boolean getMessagesEnabled() {
        if (sendMessages.containsKey(player.getUniqueId())) {
            return sendMessages.get(player.getUniqueId());
        }
        return true;
    }

    // Wool 5 with Enabled, 14 with Disabled, as in the editor menus
    public ItemStack getMessagesStack() {
        String name = ChatColor.RED + "Pickup Messages Disabled";
        int id = 14;
        if (getMessagesEnabled()) {
            name = ChatColor.GREEN + "Pickup Messages Enabled";
            id = 5;
        }
        // The wool's data value is passed as the item's damage.
        ItemStack item = new ItemStack(Material.WOOL, 1, (short) id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    public Inventory getInventory() {
        // No holder, so the menu is told apart only by its title.
        Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BOLD + "MoneyMobs Toggles");
        inv.setItem(4, getMessagesStack());
        // Kept for the title checks in onClick
        this.inv = inv;
        return inv;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The listener gets every click on the server, so only this player's clicks go on.
        if (!((Player) e.getWhoClicked()).getUniqueId().equals(player.getUniqueId())) {
            return;
        }
        // Clicks outside the window have no clicked inventory.
        if (e.getClickedInventory() == null) {
            return;
        }
        // The top inventory's title is compared, so clicks in the player's own inventory below are
        // cancelled too.
        if (inv.getTitle().equalsIgnoreCase(e.getInventory().getTitle())) {
            e.setCancelled(true);
            // Player inventory slots also start at 0, so the clicked inventory's title check keeps
            // the player's own slot 4 from toggling.
            if (inv.getTitle().equalsIgnoreCase(e.getClickedInventory().getTitle()) && e.getSlot() == 4) {
                // Stores the opposite; the first click, with no entry, stores false.
                sendMessages.put(player.getUniqueId(), !getMessagesEnabled());
                // Only slot 4 is redrawn, in the open inventory.
                e.getInventory().setItem(4, getMessagesStack());
            }
        }
    }

    @EventHandler
    public void onExit(InventoryCloseEvent e) {
        // Closing any inventory of this player unregisters every handler of this listener.
        if (((Player) e.getPlayer()).getUniqueId().equals(player.getUniqueId())) {
            HandlerList.unregisterAll(this);
        }
    }
}
