/*
 * Builds and runs the paged mob list: 54-slot inventory pages with one icon per mob type, used to
 * pick a mob to edit. The constructor builds every page up front from getMobItems. getInventory
 * hands out a page and records it as the current one, and onClick reads that page to recognise the
 * open view by its title. Clicking an icon opens a ConquestiaItemGui, the bottom row returns to
 * MainGui or flips pages, and onExit unregisters the listener on close unless switchingInv marks a
 * page flip. Events reach the object only after registerListener, since the constructor does not
 * register it.
 */
package me.venom.moneymobs.gui.main.conquestia;

import java.util.ArrayList;
import java.util.List;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.NBT.NBTUtils;
import me.venom.moneymobs.gui.Manager;
import me.venom.moneymobs.gui.main.MainGui;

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

public class ConquestiaGui implements Listener {

	Player player;
	MainGui main;
	Inventory inv;

	/**
	 * Pages in display order, filled once by loadInventories; slots 0–44 of each page hold icons
	 * and slots 45–53 are left to the Manager fill helpers.
	 */
	private List<Inventory> invs = new ArrayList<Inventory>();

	/**
	 * Index of the page most recently returned by getInventory; onClick matches titles against it,
	 * and Back and Next flip relative to it.
	 */
	private int currentPage;
	/**
	 * True only while a page flip reopens the view, so onExit keeps this listener for the close
	 * event that opening the new page fires.
	 */
	private boolean switchingInv;

	public ConquestiaGui(Player player, MainGui main) {
		this.player = player;
		this.main = main;
		this.loadInventories();
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * switchingInv is false on this path, so the close event fired by opening the main menu
	 * unregisters this listener.
	 */
	public void goBack() {
		player.openInventory(main.getInventory());
		main.registerListener();
	}

	public void registerListener() {
		Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
	}

	/**
	 * The display name is the text with aqua prefixed; onClick strips colour again to read the mob
	 * name back.
	 */
	public ItemStack getItemStack(Material material, String name) {
		ItemStack i = new ItemStack(material, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.AQUA + name);
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * id becomes the item's data value; getMobItems uses 1 for the Wither icon.
	 */
	public ItemStack getItemStack(Material material, String name, short id) {
		ItemStack i = new ItemStack(material, 1, id);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.AQUA + name);
		i.setItemMeta(im);
		return i;
	}

	/**
	 * Builds the icons in a fixed order, mostly eggs tagged by NBTUtils plus a few block or skull
	 * icons, and adds newer mobs by server version prefix. A version starting with 1.12 gets all
	 * nine optional entries, 48 icons; 1.10 gets Husk, Polar Bear, Shulker and Stray, 43; one
	 * matching no prefix gets 39.
	 */
	public List<ItemStack> getMobItems() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		ItemStack egg = new ItemStack(Material.MONSTER_EGG, 1);
		list.add(NBTUtils.addSpawnEggNBT(egg, "Bat", "Bat"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Blaze", "Blaze"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "CaveSpider", "Cave Spider"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Chicken", "Chicken"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Cow", "Cow"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Creeper", "Creeper"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "EntityHorse", "Donkey"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Guardian", "Elder Guardian"));
		list.add(this.getItemStack(Material.DRAGON_EGG, "Ender Dragon"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Enderman", "Enderman"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Endermite", "Endermite"));
		if (Bukkit.getBukkitVersion().startsWith("1.11")|| Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Villager", "Evoker"));
		}
		list.add(NBTUtils.addSpawnEggNBT(egg, "Ghast", "Ghast"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Zombie", "Giant"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Guardian", "Guardian"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "EntityHorse", "Horse"));
		if (Bukkit.getBukkitVersion().startsWith("1.10") || Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Zombie", "Husk"));
		}
		list.add(this.getItemStack(Material.IRON_BLOCK, "Iron Golem"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Rabbit", "Killer Rabbit"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "LavaSlime", "Magma Cube"));
		if (Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Llama", "Llama"));
		}
		list.add(NBTUtils.addSpawnEggNBT(egg, "EntityHorse", "Mule"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "MushroomCow", "Mushroom Cow"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Ozelot", "Ocelot"));
		if (Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Parrot", "Parrot"));
		}
		list.add(NBTUtils.addSpawnEggNBT(egg, "Pig", "Pig"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "PigZombie", "Pig Zombie"));
		if (Bukkit.getBukkitVersion().startsWith("1.10") || Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "PolarBear", "Polar Bear"));
		}
		list.add(NBTUtils.addSpawnEggNBT(egg, "Rabbit", "Rabbit"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "MushroomCow", "Sheared Mushroom"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Sheep", "Sheep"));
		if (Bukkit.getBukkitVersion().startsWith("1.9") || Bukkit.getBukkitVersion().startsWith("1.10") || Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Shulker", "Shulker"));
		}
		list.add(NBTUtils.addSpawnEggNBT(egg, "Silverfish", "Silverfish"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Skeleton", "Skeleton"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Slime", "Slime"));
		list.add(this.getItemStack(Material.SNOW_BLOCK, "Snowman"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Spider", "Spider"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Squid", "Squid"));
		if (Bukkit.getBukkitVersion().startsWith("1.10") || Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Skeleton", "Stray"));
		}
		if (Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Vex", "Vex"));
		}
		list.add(NBTUtils.addSpawnEggNBT(egg, "Villager", "Villager"));
		if (Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.12")) {
			list.add(NBTUtils.addSpawnEggNBT(egg, "Villager", "Vindicator"));
		}
		list.add(NBTUtils.addSpawnEggNBT(egg, "Witch", "Witch"));
		list.add(this.getItemStack(Material.SKULL_ITEM, "Wither", (short) 1));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Skeleton", "Wither Skeleton"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Wolf", "Wolf"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Zombie", "Zombie"));
		list.add(NBTUtils.addSpawnEggNBT(egg, "Zombie", "Zombie Villager"));
		return list;
	}

	/**
	 * Works out the page count, then copies icons into pages, carrying the next icon index in i2
	 * from one page to the next.
	 */
	public void loadInventories() {
		int size = this.getMobItems().size();

		// With 48 icons, 48 / 45 is 1 and 48 % 9 is 3, so count becomes 2: page 0 takes icons 0–44
		// and page 1 takes icons 45–47. With 39 icons, 39 / 45 is 0 and 39 % 9 is 3, giving one
		// page.
		int count = size / 45;

		if ((size % 9) > 0) {
			count = count + 1;
		}

		int i2 = 0;

		for (int i = 0; i < count; i++) {
			// All pages share one title, so the title checks in onClick match whichever page is
			// open.
			Inventory inv = Bukkit.createInventory(null, 54, ChatColor.BOLD + "MoneyMobs ConquestiaMobs Editor");

			// First Inventory
			if (i == 0) {
				// With a single page only this branch runs, and it then gets no Next.
				int slot = 0;
				for (int i3 = i2; i3 < 45 && i3 < size; i3++) {
					inv.setItem(slot, this.getMobItems().get(i3));
					slot = slot + 1;
					i2 = i2 + 1;
				}
				// The first of several pages gets the forward control row.
				inv = count > 1 ? Manager.fillLineFront(inv, 45, 53) : Manager.fillLine(inv, 45, 53);
			} else if (i == (count - 1)) {
				int slot = 0;
				for (int i3 = i2; i3 < size; i3++) {
					inv.setItem(slot, this.getMobItems().get(i3));
					slot = slot + 1;
					i2 = i2 + 1;
				}
				// The last page takes every remaining icon and gets the backward control row.
				inv = Manager.fillLineBack(inv, 45, 53);
			} else {
				// Middle pages exist only when count is at least 3 and take exactly 45 icons each.
				int current = i2;
				int next = current + 45;
				int slot = 0;
				for (int i3 = i2; i3 < next; i3++) {
					inv.setItem(slot, this.getMobItems().get(i3));
					slot = slot + 1;
					i2 = i2 + 1;
				}
				inv = Manager.fillLineFrontBack(inv, 45, 53);
			}
			invs.add(inv);
		}
	}

	/**
	 * An index outside 0 to invs.size() - 1 throws IndexOutOfBoundsException from the list, after
	 * currentPage has already been set.
	 */
	public Inventory getInventory(int num) {
		this.currentPage = num;
		return invs.get(num);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// While registered, this handler sees every click on the server, so it first filters to
		// this player.
		Player clicker = (Player) e.getWhoClicked();
		if (clicker.getUniqueId().equals(player.getUniqueId())) {
			if (e.getClickedInventory() != null) {
				// Any click while a page is the top view is cancelled, including clicks in the
				// player's own inventory below, so items cannot be moved; clicks in other views
				// are left alone.
				if (invs.get(this.currentPage).getTitle().equalsIgnoreCase(e.getInventory().getTitle())) {
					e.setCancelled(true);
				} else {
					return;
				}
				// Only clicks inside the page itself go on to act.
				if (invs.get(this.currentPage).getTitle().equalsIgnoreCase(e.getClickedInventory().getTitle())) {
					int slot = e.getSlot();
					ItemStack item = e.getCurrentItem();
					// An empty slot holds air, which has no meta.
					if (item != null && item.getType() != Material.AIR) {
						if (slot <= 44) {
							String type = ChatColor.stripColor(item.getItemMeta().getDisplayName());
							// Left false so the close event from opening the editor unregisters
							// this listener; the editor's goBack registers it again. The stripped
							// name, such as Cave Spider, is the mob type.
							this.switchingInv = false;
							ConquestiaItemGui ig = new ConquestiaItemGui(type, this, player);
							player.openInventory(ig.getInventory());
							ig.registerListener();
						} else if (slot == 47) {
							this.switchingInv = false;
							goBack();
						} else if (slot == 51) {
							// An item in this slot named anything other than Back does nothing.
							if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
								if (ChatColor.stripColor(item.getItemMeta().getDisplayName()).equalsIgnoreCase("Back")) {
									// Set before opening, so the resulting close event keeps this
									// listener, and cleared after it, so a later close drops it.
									this.switchingInv = true;
									player.openInventory(this.getInventory(this.currentPage - 1));
									this.switchingInv = false;
								}
							}
						} else if (slot == 53) {
							if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
								if (ChatColor.stripColor(item.getItemMeta().getDisplayName()).equalsIgnoreCase("Next")) {
									this.switchingInv = true;
									// currentPage + 1 is computed before getInventory moves
									// currentPage to it.
									player.openInventory(this.getInventory(this.currentPage + 1));
									this.switchingInv = false;
								}
							}
						}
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
			// Outside a page flip, a close removes every handler of this object; no clicks reach
			// it again until registerListener is called.
			if (!this.switchingInv) {
				HandlerList.unregisterAll(this);
			}
		}
	}

}
