/*
 * Chest menu editing one blocks.yml entry. It is its own listener, like EditorMenu, but uses three
 * flags instead of a pending answer. A click on chance, min or max sets its flag and closes the
 * menu, and onExit keeps the listener while any flag is set. The player's next chat message is
 * moved to the main thread, validated, written through BlockUtils, and followed by Main.reload and
 * a freshly built menu. Enabled is toggled directly on click, and Back returns to page 0 of
 * BlocksGui.
 */
package me.venom.moneymobs.gui.main.blocks;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.Manager;
import me.venom.moneymobs.gui.Validator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Editor for one blocks.yml entry. chance, min and max mark that the next chat message from the
 * player is that value.
 */
public class BlockItemGui implements Listener {

	/**
	 * The display name; formatType derives the blocks.yml key from it.
	 */
	String name;
	BlocksGui blocks;
	Player player;
	/**
	 * Set by getInventory. onClick compares titles against it, so getInventory must run before any
	 * click is handled.
	 */
	Inventory inv;

	// Read by the chat thread too.
	volatile boolean chance;
	/**
	 * Only one flag is set per click. A valid min or max answer clears both min and max together.
	 */
	volatile boolean min;
	volatile boolean max;

	public BlockItemGui(String name, BlocksGui blocks, Player player) {
		this.name = name;
		this.blocks = blocks;
		this.player = player;
	}

	public void goBack() {
		// Back always opens page 0, not the page the block was picked from.
		player.openInventory(blocks.getInventory(0));
		blocks.registerListener();
	}

	public void registerListener() {
		Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
	}

	public String formatType() {
		// "Redstone Wire" becomes REDSTONE_WIRE, the key under blocks.
		return name.replace(" ", "_").toUpperCase();
	}

	public ItemStack getItemStack(Material material, String name, int data) {
		ItemStack item = new ItemStack(material, 1, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + name);
		item.setItemMeta(meta);
		return item;
	}

	private boolean isEnabled() {
		// This is read from the loaded blocks on each call, so it reflects the last Main.reload.
		return Main.getBlockUtils().getBlocks().getBlocks().get(this.formatType()).getEnabled();
	}

	private ItemStack getEnabledItem() {
		if (isEnabled()) {
			// Data 5 and 14 are the same wool pair EditorMenu.toggle uses for on and off.
			return getItemStack(Material.WOOL, ChatColor.GREEN + "Enabled", 5);
		}
		return getItemStack(Material.WOOL, ChatColor.RED + "Disabled", 14);
	}

	public Inventory getInventory() {
		// onClick matches this title ignoring case, so any inventory with the same title opened by
		// this player is handled as this editor.
		Inventory inv = Bukkit.createInventory(null, 18, ChatColor.BOLD + "MoneyMobs Block Editor");

		inv.setItem(1, getEnabledItem());
		inv.setItem(3, getItemStack(Material.PAPER, "Set Chance", 0));
		inv.setItem(5, getItemStack(Material.PAPER, "Set Min Money", 0));
		inv.setItem(7, getItemStack(Material.PAPER, "Set Max Money", 0));

		// Slot 11 is Back.
		inv = Manager.fillLine(inv, 9, 17);

		// Kept for the title checks in onClick.
		this.inv = inv;

		return inv;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();

		if (player.getUniqueId().equals(this.player.getUniqueId())) {
			// Chat arrives on its own thread. A pending value is handled again on the main
			// thread, as it writes the file, reloads and reopens the editor.
			if (!Bukkit.isPrimaryThread()) {
				// Off the main thread, a message is cancelled and rescheduled only while a value
				// is pending, so plain chat passes through untouched. The rescheduled call sees
				// isPrimaryThread true and falls through to the handling below.
				if (chance || min || max) {
					e.setCancelled(true);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> onChat(e));
				}
				return;
			}
			String block = this.formatType();
			String message = ChatColor.stripColor(e.getMessage());

			// A wrong value leaves the flag set, so the next message is read again.
			if (chance) {
				e.setCancelled(true);

				if (Validator.isInteger(message)) {
					int amount = Integer.parseInt(message);
					Main.getBlockUtils().setValue("blocks." + block + ".chance", amount);
					Main.reload();
					player.sendMessage(ChatColor.GREEN + "Changed chance of " + block + " to " + amount + "!");

					// The flag is cleared only after a valid value has been saved.
					chance = false;
					player.openInventory(this.getInventory());
				} else {
					player.sendMessage(ChatColor.RED + "Please enter a valid integer.");
				}
			} else if (min || max) {
				e.setCancelled(true);

				if (Validator.isDouble(message)) {
					double amount = Double.parseDouble(message);
					// min is tested first to choose the key. For example, after Set Max Money and
					// typing 12.5, min is false, so blocks.<key>.max becomes 12.5.
					String field = min ? "min" : "max";
					Main.getBlockUtils().setValue("blocks." + block + "." + field, amount);
					Main.reload();
					player.sendMessage(ChatColor.GREEN + "Changed " + field + " money of " + block + " to " + amount + "!");

					min = false;
					max = false;
					player.openInventory(this.getInventory());
				} else {
					player.sendMessage(ChatColor.RED + "Please enter a valid double.");
				}
			}
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player clicker = (Player) e.getWhoClicked();
		if (!clicker.getUniqueId().equals(player.getUniqueId()) || e.getClickedInventory() == null) {
			return;
		}
		// e.getInventory() is the top inventory, so clicks in the player's own inventory under
		// this menu are cancelled too. Only slots of the menu itself reach the switch.
		if (!inv.getTitle().equalsIgnoreCase(e.getInventory().getTitle())) {
			return;
		}
		e.setCancelled(true);
		if (!inv.getTitle().equalsIgnoreCase(e.getClickedInventory().getTitle())) {
			return;
		}
		switch (e.getSlot()) {
		case 1:
			// This writes the inverse of the value read now, reloads, then replaces slot 1 in the
			// open inventory so the wool changes without reopening.
			Main.getBlockUtils().setValue("blocks." + this.formatType() + ".enabled", !isEnabled());
			Main.reload();
			e.getInventory().setItem(1, getEnabledItem());
			break;
		case 3:
			// Set before closing, so onExit keeps this listener for the chat reply.
			chance = true;
			clicker.closeInventory();
			clicker.sendMessage(ChatColor.GREEN + "What should the chance be? <Integer 0-100>");
			break;
		case 5:
			min = true;
			clicker.closeInventory();
			clicker.sendMessage(ChatColor.GREEN + "What should the minimum money be? <Double>");
			break;
		case 7:
			max = true;
			clicker.closeInventory();
			clicker.sendMessage(ChatColor.GREEN + "What should the maximum money be? <Double>");
			break;
		// 11 is the Back slot that Manager.fillLine(inv, 9, 17) places at start + 2.
		case 11:
			this.goBack();
			break;
		default:
			break;
		}
	}

	@EventHandler
	public void onExit(InventoryCloseEvent e) {
		if (((Player) e.getPlayer()).getUniqueId().equals(player.getUniqueId())) {
			// The close caused by asking happens with a flag already set, so the listener survives
			// it. Any other close by this player unregisters it.
			if (!chance && !min && !max) {
				HandlerList.unregisterAll(this);
			}
		}
	}

}
