/*
 * Shows an 18-slot editor for one mob type and writes its settings through ConquestiaUtils under
 * keys that start with formatType. Slot 2 toggles the enabled flag in place and slot 11 returns to
 * page 0 of the mob list. Slots 4 and 6 close the view and set a flag, so the player's next chat
 * line is read as a number for that setting. onExit keeps the listener while either flag is set,
 * so chat keeps arriving until a valid value is stored and the editor reopens.
 */
package me.venom.moneymobs.gui.main.conquestia;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.Manager;
import me.venom.moneymobs.utils.ConquestiaUtils;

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
 * Editor for one mob type. inPerLevel and inStartLevel mark that the next chat message from the
 * player is a value to store.
 */
public class ConquestiaItemGui implements Listener {

	/**
	 * Mob name as shown on the icon, e.g. Cave Spider; formatType turns it into CAVE_SPIDER.
	 */
	String type;
	ConquestiaGui conquestia;
	Player player;
	/**
	 * Last view built by getInventory; onClick matches titles against it, so getInventory must run
	 * before the first click.
	 */
	Inventory inv;

	// Read by the chat thread too.
	volatile boolean inPerLevel;
	volatile boolean inStartLevel;

	public ConquestiaItemGui(String type, ConquestiaGui conquestia, Player player) {
		this.type = type;
		this.conquestia = conquestia;
		this.player = player;
	}

	/**
	 * Opening first means the close event for this view fires before the list's listener is
	 * registered again; with no flag set, that event unregisters this editor.
	 */
	public void goBack() {
		player.openInventory(conquestia.getInventory(0));
		conquestia.registerListener();
	}

	public Player getPlayer() {
		return player;
	}

	public void registerListener() {
		Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
	}

	/**
	 * Zombie Villager gives ZOMBIE_VILLAGER, the prefix of every key this editor writes.
	 */
	public String formatType() {
		return type.replace(" ", "_").toUpperCase();
	}

	public ItemStack getItemStack(Material material, String name, int data) {
		ItemStack item = new ItemStack(material, 1, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + name);
		item.setItemMeta(meta);
		return item;
	}

	public Inventory getInventory() {
		// Rebuilt on every call from the current enabled state, so reopening after a change shows
		// current values.
		Inventory inv = Bukkit.createInventory(null, 18, ChatColor.BOLD + "MoneyMobs ConquestiaMobs Editor");

		String name = ChatColor.RED + "Disabled";
		// Data value 14 goes with the red Disabled label and 5 with the green Enabled one.
		int id = 14;

		if (Main.getCqUtils().getCqMobs().isEnabled(this.formatType())) {
			name = ChatColor.GREEN + "Enabled";
			id = 5;
		}

		ItemStack enabled = getItemStack(Material.WOOL, name, id);
		ItemStack perLevel = getItemStack(Material.PAPER, ChatColor.AQUA + "Multiplier Per Level", 0);
		ItemStack startLevel = getItemStack(Material.PAPER, ChatColor.AQUA + "Set Multiplier Start Level", 0);

		inv.setItem(2, enabled);
		inv.setItem(4, perLevel);
		inv.setItem(6, startLevel);

		inv = Manager.fillLine(inv, 9, 17);

		this.inv = inv;

		return inv;
	}

	public boolean isBoolean(String in) {
		try {
			Boolean.parseBoolean(in);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean isInteger(String in) {
		try {
			Integer.parseInt(in);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Double.parseDouble also accepts forms such as 2, 1e3, NaN and Infinity and ignores
	 * surrounding whitespace; null or text like abc throws and gives false.
	 */
	public boolean isDouble(String in) {
		try {
			Double.parseDouble(in);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();

		if (player.getUniqueId().equals(this.player.getUniqueId())) {
			// Chat arrives on its own thread. A pending value is handled again on the main
			// thread, as it writes the file, reloads and reopens the editor.
			if (!Bukkit.isPrimaryThread()) {
				// With neither flag set the message passes untouched.
				if (inPerLevel || inStartLevel) {
					e.setCancelled(true);
					// The same event object goes to the main thread, where isPrimaryThread is true
					// and the code below runs.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> onChat(e));
				}
				return;
			}
			ConquestiaUtils conf = Main.getCqUtils();
			String mob = this.formatType();

			// inPerLevel awaits the multiplier per level and inStartLevel the start level. The
			// message is cancelled so it is not broadcast. Invalid input leaves the flag set and
			// keeps waiting.
			if (inPerLevel) {
				e.setCancelled(true);

				// For input 1.5 the key CAVE_SPIDER.multiplier-per-level gets 1.5 and the settings
				// reload; clearing the flag before reopening lets the editor's next close
				// unregister this listener.
				if (isDouble(ChatColor.stripColor(e.getMessage()))) {
					double amount = Double.parseDouble(ChatColor.stripColor(e.getMessage()));

					conf.setValue(mob + ".multiplier-per-level", amount);

					Main.reload();

					player.sendMessage(
							ChatColor.GREEN + "Changed multiplier per level of " + mob + " to " + amount + "!");

					inPerLevel = false;
					player.openInventory(this.getInventory());
				} else {
					player.sendMessage(ChatColor.RED + "Please enter a valid double.");
				}
			} else if (inStartLevel) {
				e.setCancelled(true);

				if (isDouble(ChatColor.stripColor(e.getMessage()))) {
					double amount = Double.parseDouble(ChatColor.stripColor(e.getMessage()));

					// The start level is stored as a double as well, so input 5 stores 5.0.
					conf.setValue(mob + ".start-multiplier-at-level", amount);

					Main.reload();

					player.sendMessage(ChatColor.GREEN + "Changed multiplier start of " + mob + " to level " + amount + "!");

					inStartLevel = false;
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
		if (clicker.getUniqueId().equals(player.getUniqueId())) {
			if (e.getClickedInventory() != null) {
				// Any click while this editor is the top view is cancelled, even in the player's
				// own inventory; only clicks in the editor itself act.
				if (inv.getTitle().equalsIgnoreCase(e.getInventory().getTitle())) {
					e.setCancelled(true);
				} else {
					return;
				}
				if (inv.getTitle().equalsIgnoreCase(e.getClickedInventory().getTitle())) {
					int slot = e.getSlot();
					switch (slot) {
					case 2:
						this.switchEnabled(e.getInventory());
						break;
					case 4:
						// The flag is set before closeInventory, so onExit sees it and keeps this
						// listener registered for the chat reply.
						this.inPerLevel = true;
						clicker.closeInventory();
						clicker.sendMessage(ChatColor.GREEN + "What is the multiplier per level be? <Double>");
						break;
					case 6:
						inStartLevel = true;
						clicker.closeInventory();
						clicker.sendMessage(ChatColor.GREEN + "What level should the multiplier start at? <Double>");
						break;
					case 11:
						this.goBack();
						break;
					default:
						e.setCancelled(true);
						break;
					}
				} else {
					return;
				}
			} else {
				return;
			}
		} else {
			return;
		}
	}

	@EventHandler
	public void onExit(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();

		if (p.getUniqueId().equals(player.getUniqueId())) {
			// While a chat value is awaited, closing keeps every handler registered.
			if (!this.inPerLevel && !this.inStartLevel) {
				HandlerList.unregisterAll(this);
			}
		}
	}

	/**
	 * Writes the negation of the current state, reloads, then reads the state again so the wool
	 * matches the reloaded value; inv is the open view, updated in place.
	 */
	public void switchEnabled(Inventory inv) {
		Main.getCqUtils().setValue(this.formatType() + ".enabled", !Main.getCqUtils().getCqMobs().isEnabled(this.formatType()));
		Main.reload();

		String name = ChatColor.RED + "Disabled";
		int id = 14;

		if (Main.getCqUtils().getCqMobs().isEnabled(this.formatType())) {
			name = ChatColor.GREEN + "Enabled";
			id = 5;
		}

		ItemStack enabled = new ItemStack(Material.WOOL, 1, (short) id);
		ItemMeta meta = enabled.getItemMeta();
		meta.setDisplayName(name);
		enabled.setItemMeta(meta);
		inv.setItem(2, enabled);
	}

}
