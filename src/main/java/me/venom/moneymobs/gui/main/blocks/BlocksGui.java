/*
 * Builds a paged chest menu from the block type list held by Main.getBlockUtils() and handles one
 * player's clicks in it. The constructor builds every page at once. loadInventories turns each
 * name into a Material, swaps it through getReplacementMat for one that can be shown as an item,
 * and labels it with a readable form of the name. getInventory records the page it returns in
 * currentPage, and onClick reads that page to recognise the menu, to open a BlockItemGui, to go
 * back to the MainGui or to turn pages. The listener unregisters itself when the menu closes,
 * unless switchingInv marks a page change.
 */
package me.venom.moneymobs.gui.main.blocks;

import static org.bukkit.Material.*;

import java.util.ArrayList;
import java.util.List;

import me.venom.moneymobs.Main;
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

/**
 * One instance serves a single player and is its own listener: registerListener adds it and onExit
 * removes it.
 */
public class BlocksGui implements Listener {

    /**
     * Both handlers ignore events from any other player, comparing UUIDs.
     */
    Player player;
    /**
     * Parent menu that goBack reopens and re-registers.
     */
    MainGui main;

    /**
     * Pages in display order; a page's index in this list is the page number used by getInventory
     * and currentPage.
     */
    private List<Inventory> invs = new ArrayList<>();

    /**
     * Index of the page last returned by getInventory, starting at 0; onClick uses it to recognise
     * the open menu by title and to find the previous and next page.
     */
    private int currentPage;

    /**
     * True only while onClick swaps one page for another, so onExit keeps the listener registered
     * during that swap.
     */
    private boolean switchingInv;

    public BlocksGui(Player player, MainGui main) {
        this.player = player;
        this.main = main;

        // Pages are built once here, so they show the block type list as it stood when this object
        // was created.
        loadInventories();
    }

    public Player getPlayer() {
        return player;
    }

    public void goBack() {
        // The MainGui gets its listener back here, because this menu's own listener unregisters on
        // the close that this switch causes.
        player.openInventory(main.getInventory());
        main.registerListener();
    }

    public void registerListener() {
        // Must be called after each time this menu is opened from outside, since onExit removes
        // every handler of this object.
        Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
    }

    public ItemStack getItemStack(Material mat, String name) {
        // Returns a one-item stack whose display name is the given text in aqua.
        ItemStack itemStack = new ItemStack(mat, 1);
        ItemMeta meta = itemStack.getItemMeta();

        meta.setDisplayName(ChatColor.AQUA + "" + name);

        itemStack.setItemMeta(meta);

        return itemStack;
    }

    public ItemStack getItemStack(Material mat, String name, short data) {
        // Same as the overload above, but passes the short data value to the ItemStack
        // constructor.
        ItemStack itemStack = new ItemStack(mat, 1, data);
        ItemMeta meta = itemStack.getItemMeta();

        meta.setDisplayName(ChatColor.AQUA + "" + name);

        itemStack.setItemMeta(meta);

        return itemStack;
    }

    public Inventory getInventory(int page) {
        // Setting currentPage is a side effect that onClick relies on. With an empty block type
        // list no page exists, and get(0) throws IndexOutOfBoundsException.
        currentPage = page;
        return invs.get(page);
    }

    public Material getReplacementMat(Material mat) {
        // Server version taken from the CraftBukkit package name, e.g. "v1_12_R1."
        String version;
        // With dots turned into commas and the string split on them, index 3 of a package such as
        // org.bukkit.craftbukkit.v1_12_R1 is the version token. A package name with fewer than
        // four parts throws ArrayIndexOutOfBoundsException.
        version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3] + ".";

        // The 1.9 branch matches on the name string, so none of its case labels are enum
        // constants. Each case maps a block-state material such as WALL_SIGN to an item material
        // such as SIGN; anything unlisted comes back unchanged.
        if(version.startsWith("v1_9_R1") || version.startsWith("v1_9_R2")) {
            switch (mat.name()) {
                case "MAGMA":
                    return LAVA_BUCKET;
                case "NETHER_WART_BLOCK":
                    return NETHER_WARTS;
                case "RED_NETHER_BRICK":
                    return NETHER_BRICK;
                case "BONE_BLOCK":
                    return BONE;
                case "STRUCTURE_BLOCK":
                    return PAPER;
                case "FROSTED_ICE":
                    return PACKED_ICE;
                case "BEETROOT_BLOCK":
                    return BEETROOT_SEEDS;
                case "PISTON_MOVING_PIECE":
                    return PISTON_BASE;
                case "DOUBLE_STEP":
                    return STEP;
                case "REDSTONE_WIRE":
                    return REDSTONE;
                case "CROPS":
                    return SEEDS;
                case "BURNING_FURNACE":
                    return FURNACE;
                case "SIGN_POST":
                    return SIGN;
                case "WOODEN_DOOR":
                    return WOOD_DOOR;
                case "WALL_SIGN":
                    return SIGN;
                case "IRON_DOOR_BLOCK":
                    return IRON_DOOR;
                case "GLOWING_REDSTONE_ORE":
                    return REDSTONE_ORE;
                case "REDSTONE_TORCH_OFF":
                    return REDSTONE_TORCH_ON;
                case "SUGAR_CANE_BLOCK":
                    return SUGAR_CANE;
                case "PORTAL":
                    return OBSIDIAN;
                case "CAKE_BLOCK":
                    return CAKE;
                case "DIODE_BLOCK_OFF":
                    return DIODE;
                case "DIODE_BLOCK_ON":
                    return DIODE;
                case "PUMPKIN_STEM":
                    return PUMPKIN;
                case "BREWING_STAND":
                    return BREWING_STAND_ITEM;
                case "CAULDRON":
                    return CAULDRON_ITEM;
                case "ENDER_PORTAL":
                    return ENDER_PORTAL_FRAME;
                case "REDSTONE_LAMP_ON":
                    return REDSTONE_LAMP_OFF;
                case "WOOD_DOUBLE_STEP":
                    return WOOD_STEP;
                case "TRIPWIRE":
                    return STRING;
                case "FLOWER_POT":
                    return FLOWER_POT_ITEM;
                case "CARROT":
                    return CARROT_ITEM;
                case "POTATO":
                    return POTATO_ITEM;
                case "SKULL":
                    return SKULL_ITEM;
                case "REDSTONE_COMPARATOR_OFF":
                    return REDSTONE_COMPARATOR;
                case "REDSTONE_COMPARATOR_ON":
                    return REDSTONE_COMPARATOR;
                case "DAYLIGHT_DETECTOR_INVERTED":
                    return DAYLIGHT_DETECTOR;
                case "DOUBLE_STONE_SLAB2":
                    return STONE_SLAB2;
                case "SPRUCE_DOOR":
                    return SPRUCE_DOOR_ITEM;
                case "BIRCH_DOOR":
                    return BIRCH_DOOR_ITEM;
                case "JUNGLE_DOOR":
                    return JUNGLE_DOOR_ITEM;
                case "ACACIA_DOOR":
                    return ACACIA_DOOR_ITEM;
                case "DARK_OAK_DOOR":
                    return DARK_OAK_DOOR_ITEM;
                case "PURPUR_DOUBLE_SLAB":
                    return PURPUR_SLAB;
                default:
                    return mat;
            }
        } else if(version.startsWith("v1_10_R1") || version.startsWith("v1_11_R1") || version.startsWith("v1_12_R1")) {
            switch (mat) {
                case PISTON_MOVING_PIECE:
                    return PISTON_BASE;
                case DOUBLE_STEP:
                    return STEP;
                case REDSTONE_WIRE:
                    return REDSTONE;
                case CROPS:
                    return SEEDS;
                case BURNING_FURNACE:
                    return FURNACE;
                case SIGN_POST:
                    return SIGN;
                case WOODEN_DOOR:
                    return WOOD_DOOR;
                case WALL_SIGN:
                    return SIGN;
                case IRON_DOOR_BLOCK:
                    return IRON_DOOR;
                case GLOWING_REDSTONE_ORE:
                    return REDSTONE_ORE;
                case REDSTONE_TORCH_OFF:
                    return REDSTONE_TORCH_ON;
                case SUGAR_CANE_BLOCK:
                    return SUGAR_CANE;
                case PORTAL:
                    return OBSIDIAN;
                case CAKE_BLOCK:
                    return CAKE;
                case DIODE_BLOCK_OFF:
                    return DIODE;
                case DIODE_BLOCK_ON:
                    return DIODE;
                case PUMPKIN_STEM:
                    return PUMPKIN;
                case BREWING_STAND:
                    return BREWING_STAND_ITEM;
                case CAULDRON:
                    return CAULDRON_ITEM;
                case ENDER_PORTAL:
                    return ENDER_PORTAL_FRAME;
                case REDSTONE_LAMP_ON:
                    return REDSTONE_LAMP_OFF;
                case WOOD_DOUBLE_STEP:
                    return WOOD_STEP;
                case TRIPWIRE:
                    return STRING;
                case FLOWER_POT:
                    return FLOWER_POT_ITEM;
                case CARROT:
                    return CARROT_ITEM;
                case POTATO:
                    return POTATO_ITEM;
                case SKULL:
                    return SKULL_ITEM;
                case REDSTONE_COMPARATOR_OFF:
                    return REDSTONE_COMPARATOR;
                case REDSTONE_COMPARATOR_ON:
                    return REDSTONE_COMPARATOR;
                case DAYLIGHT_DETECTOR_INVERTED:
                    return DAYLIGHT_DETECTOR;
                case DOUBLE_STONE_SLAB2:
                    return STONE_SLAB2;
                case SPRUCE_DOOR:
                    return SPRUCE_DOOR_ITEM;
                case BIRCH_DOOR:
                    return BIRCH_DOOR_ITEM;
                case JUNGLE_DOOR:
                    return JUNGLE_DOOR_ITEM;
                case ACACIA_DOOR:
                    return ACACIA_DOOR_ITEM;
                case DARK_OAK_DOOR:
                    return DARK_OAK_DOOR_ITEM;
                case PURPUR_DOUBLE_SLAB:
                    return PURPUR_SLAB;
                case BEETROOT_BLOCK:
                    return BEETROOT_SEEDS;
                case FROSTED_ICE:
                    return PACKED_ICE;
                case STRUCTURE_BLOCK:
                    return PAPER;
                default:
                    return mat;
            }
        }
        // Any other version falls through to the string table below, which also holds extra
        // fallbacks such as PURPUR_BLOCK to WOOL and END_ROD to BLAZE_ROD.
        return getReplacementMat(mat.name());
    }

    /**
     * Used both for names that are not Material constants and as the fallback for unknown server
     * versions. The switch compares the upper-cased name.
     */
    public Material getReplacementMat(String mat) {
        switch (mat.toUpperCase()) {
            case "BEETROOT_BLOCK":
                return SEEDS;
            case "PURPUR_DOUBLE_SLAB":
                return STONE_SLAB2;
            case "PURPUR_BLOCK":
                return WOOL;
            case "PURPUR_PILLAR":
                return WOOL;
            case "PURPUR_SLAB":
                return STONE_SLAB2;
            case "PURPUR_STAIRS":
                return SMOOTH_STAIRS;
            case "DOUBLE_STONE_SLAB2":
                return STONE_SLAB2;
            case "SPRUCE_DOOR":
                return SPRUCE_DOOR_ITEM;
            case "BIRCH_DOOR":
                return BIRCH_DOOR_ITEM;
            case "JUNGLE_DOOR":
                return JUNGLE_DOOR_ITEM;
            case "ACACIA_DOOR":
                return ACACIA_DOOR_ITEM;
            case "DARK_OAK_DOOR":
                return DARK_OAK_DOOR_ITEM;
            case "END_CRYSTAL":
                return NETHER_STAR;
            case "END_BRICKS":
                return BRICK;
            case "CHORUS_FLOWER":
                return YELLOW_FLOWER;
            case "CHORUS_PLANT":
                return YELLOW_FLOWER;
            case "GRASS_PATH":
                return GRASS;
            case "END_ROD":
                return BLAZE_ROD;
            case "CHORUS_BLOCK":
                return QUARTZ_BLOCK;
            case "PISTON_MOVING_PIECE":
                return PISTON_BASE;
            case "DOUBLE_STEP":
                return STEP;
            case "REDSTONE_WIRE":
                return REDSTONE;
            case "CROPS":
                return SEEDS;
            case "BURNING_FURNACE":
                return FURNACE;
            case "SIGN_POST":
                return SIGN;
            case "WOODEN_DOOR":
                return WOOD_DOOR;
            case "WALL_SIGN":
                return SIGN;
            case "IRON_DOOR_BLOCK":
                return IRON_DOOR;
            case "GLOWING_REDSTONE_ORE":
                return REDSTONE_ORE;
            case "REDSTONE_TORCH_OFF":
                return REDSTONE_TORCH_ON;
            case "SUGAR_CANE_BLOCK":
                return SUGAR_CANE;
            case "PORTAL":
                return OBSIDIAN;
            case "CAKE_BLOCK":
                return CAKE;
            case "DIODE_BLOCK_OFF":
                return DIODE;
            case "DIODE_BLOCK_ON":
                return DIODE;
            case "PUMPKIN_STEM":
                return PUMPKIN;
            case "BREWING_STAND":
                return BREWING_STAND_ITEM;
            case "CAULDRON":
                return CAULDRON_ITEM;
            case "ENDER_PORTAL":
                return ENDER_PORTAL_FRAME;
            case "REDSTONE_LAMP_ON":
                return REDSTONE_LAMP_OFF;
            case "WOOD_DOUBLE_STEP":
                return WOOD_STEP;
            case "TRIPWIRE":
                return STRING;
            case "FLOWER_POT":
                return FLOWER_POT_ITEM;
            case "CARROT":
                return CARROT_ITEM;
            case "POTATO":
                return POTATO_ITEM;
            case "SKULL":
                return SKULL_ITEM;
            case "REDSTONE_COMPARATOR_OFF":
                return REDSTONE_COMPARATOR;
            case "REDSTONE_COMPARATOR_ON":
                return REDSTONE_COMPARATOR;
            case "RED_NETHER_BRICK":
                return NETHER_BRICK;
            case "STRUCTURE_BLOCK":
                return PAPER;
            case "MAGMA":
                return LAVA_BUCKET;
            case "DAYLIGHT_DETECTOR_INVERTED":
                return DAYLIGHT_DETECTOR;
            case "FROSTED_ICE":
                return PACKED_ICE;
            case "BONE_BLOCK":
                return BONE;
            case "NETHER_WART_BLOCK":
                return NETHER_WARTS;
            default:
                // The default passes the name unchanged, not upper-cased, so a name that is
                // neither listed above nor an exact constant name throws IllegalArgumentException.
                // For example, "stone" fails here even though "STONE" would succeed.
                return Material.valueOf(mat);
        }
    }

    /**
     * Material.valueOf is case sensitive and throws for unknown names and for null; catching
     * Exception turns both into false.
     */
    public boolean isMaterial(String name) {
        try {
            Material.valueOf(name);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void loadInventories() {
        // Each page reads the list through Main.getBlockUtils() again, so all pages use the same
        // list only if it does not change while this runs.
        int size = Main.getBlockUtils().getBlockTypes().size();
        // 45 block slots per page, the bottom row holds the navigation items
        int pages = size / 45;

        if(size % 45 > 0) {
            pages = pages + 1;
        }

        // Position in the block type list where the page being built starts reading.
        int startIndex = 0;
        for(int i = 0; i < pages; i++) {
            // Every page is six rows of 9 slots with the same title; onClick recognises the menu
            // by this title alone.
            Inventory inv = Bukkit.createInventory(null, 54, ChatColor.BOLD + "MoneyMobs Blocks Editor");

            // Resets for each page, so a page's blocks fill slots from 0 upward.
            int place = 0;
            // With a single page this branch runs, not the last-page branch. It reads entries 0 to
            // 44 of the block type list, or as many as there are, and a single page gets no Next.
            if(i == 0) {
                // Both bounds are needed: index < 45 stops at the first page's width, and index <
                // size stops early when the list is shorter.
                for(int index = startIndex; index < 45 && index < size; index++) {
                    String name = Main.getBlockUtils().getBlockTypes().get(index);
                    Material mat;
                    // A name that is not a Material constant is looked up through the string table
                    // instead.
                    if(isMaterial(name)) {
                        mat = Material.valueOf(name);
                    } else {
                        mat = getReplacementMat(name);
                    }

                    // A second mapping, by server version, makes sure the icon material can exist
                    // as an item, for example CROPS becomes SEEDS.
                    Material mat2 = getReplacementMat(mat);

                    ItemStack is = new ItemStack(mat2, 1);
                    ItemMeta meta = is.getItemMeta();

                    // Builds the label from the raw name: "REDSTONE_WIRE" becomes "redstone_wire",
                    // splits into "redstone" and "wire", and ends as "Redstone Wire". A name with
                    // no underscore, such as "STONE", becomes "Stone".
                    String name2 = name.toLowerCase();

                    String fixed = "";
                    if(name2.contains("_")) {
                        String[] parts = name2.split("_");
                        for(int j = 0; j < parts.length; j++) {
                            String part = parts[j];
                            // Each part must be non-empty, because substring(0, 1) throws on an
                            // empty part, as produced by two underscores in a row.
                            String capitalized = part.substring(0, 1).toUpperCase() + "" + part.substring(1, part.length()).toLowerCase();
                            if(j == parts.length -1) {
                                fixed = fixed + "" + capitalized;
                            } else {
                                fixed = fixed + "" + capitalized + " ";
                            }
                        }
                    } else {
                        // name has the same length as name2 for these names, so the end index
                        // covers the whole lowered word.
                        fixed = name2.substring(0, 1).toUpperCase() + "" + name2.substring(1, name.length()).toLowerCase();
                    }

                    meta.setDisplayName(ChatColor.AQUA + fixed);
                    is.setItemMeta(meta);

                    inv.setItem(place, is);
                    place++;
                }

                // The next page starts reading at index 45.
                startIndex += 45;

                // The bottom-row helper depends on whether more pages follow this first one.
                inv = pages > 1 ? Manager.fillLineFront(inv, 45, 53) : Manager.fillLine(inv, 45, 53);
            } else if(i == pages -1) {
                // The last page reads from startIndex to the end of the list. With 50 entries that
                // is indices 45 to 49, placed in slots 0 to 4.
                for(int index = startIndex; index < Main.getBlockUtils().getBlockTypes().size(); index++) {
                    String name = Main.getBlockUtils().getBlockTypes().get(index);
                    Material mat;
                    if(isMaterial(name)) {
                        mat = Material.valueOf(name);
                    } else {
                        mat = getReplacementMat(name);
                    }

                    Material mat2 = getReplacementMat(mat);

                    ItemStack is = new ItemStack(mat2, 1);
                    ItemMeta meta = is.getItemMeta();

                    String name2 = name.toLowerCase();

                    String fixed = "";
                    if(name2.contains("_")) {
                        String[] parts = name2.split("_");
                        for(int j = 0; j < parts.length; j++) {
                            String part = parts[j];
                            String capitalized = part.substring(0, 1).toUpperCase() + "" + part.substring(1, part.length()).toLowerCase();
                            if(j == parts.length -1) {
                                fixed = fixed + "" + capitalized;
                            } else {
                                fixed = fixed + "" + capitalized + " ";
                            }
                        }
                    } else {
                        fixed = name2.substring(0, 1).toUpperCase() + "" + name2.substring(1, name.length()).toLowerCase();
                    }

                    meta.setDisplayName(ChatColor.AQUA + fixed);
                    is.setItemMeta(meta);

                    inv.setItem(place, is);
                    place++;
                }

                // Moves startIndex past the list, so nothing remains to read.
                startIndex = Main.getBlockUtils().getBlockTypes().size();

                // The last page gets the bottom-row helper for pages that have a page before them
                // but none after.
                inv = Manager.fillLineBack(inv, 45, 53);
            } else {
                for(int index = startIndex; index < startIndex + 46; index++) {
                    String name = Main.getBlockUtils().getBlockTypes().get(index);
                    Material mat;
                    if(isMaterial(name)) {
                        mat = Material.valueOf(name);
                    } else {
                        mat = getReplacementMat(name);
                    }

                    Material mat2 = getReplacementMat(mat);

                    ItemStack is = new ItemStack(mat2, 1);
                    ItemMeta meta = is.getItemMeta();

                    String name2 = name.toLowerCase();

                    String fixed = "";
                    if(name2.contains("_")) {
                        String[] parts = name2.split("_");
                        for(int j = 0; j < parts.length; j++) {
                            String part = parts[j];
                            String capitalized = part.substring(0, 1).toUpperCase() + "" + part.substring(1, part.length()).toLowerCase();
                            if(j == parts.length -1) {
                                fixed = fixed + "" + capitalized;
                            } else {
                                fixed = fixed + "" + capitalized + " ";
                            }
                        }
                    } else {
                        fixed = name2.substring(0, 1).toUpperCase() + "" + name2.substring(1, name.length()).toLowerCase();
                    }

                    meta.setDisplayName(ChatColor.AQUA + fixed);
                    is.setItemMeta(meta);

                    inv.setItem(place, is);
                    place++;
                }

                startIndex += 45;

                // A middle page has pages on both sides, so it uses the helper that covers both
                // directions.
                inv = Manager.fillLineFrontBack(inv, 45, 53);
            }

            // Pages are added in order, keeping a page's list index equal to its page number.
            invs.add(inv);
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Only the player this menu was built for is handled; clicks from other players pass
        // through untouched.
        if(((Player) e.getWhoClicked()).getUniqueId().equals(player.getUniqueId())) {
            // The clicked inventory is null when the click lands outside the window, and such
            // clicks are ignored entirely.
            if(e.getClickedInventory() != null) {
                // e.getInventory() is the top inventory of the open view. Because every page
                // shares one title, this matches whichever page is open. The click is then
                // cancelled, even when it lands in the player's own inventory below, so no item
                // can be moved.
                if(invs.get(currentPage).getTitle().equalsIgnoreCase(e.getInventory().getTitle())) {
                    e.setCancelled(true);

                    // Only clicks inside the menu itself go on to selection and navigation.
                    if(invs.get(currentPage).getTitle().equalsIgnoreCase(e.getClickedInventory().getTitle())) {
                        if(e.getCurrentItem() != null) {
                            // Slots 45 to 53 form the bottom row reserved for navigation, so only
                            // slots 0 to 44 count as block picks.
                            boolean blockSlot = true;
                            for(int i = 45; i < 54; i++) {
                                if(e.getSlot() == i) {
                                    blockSlot = false;
                                }
                            }

                            if(blockSlot) {
                                if(e.getCurrentItem().hasItemMeta()) {
                                    ItemMeta meta = e.getCurrentItem().getItemMeta();
                                    if(meta.hasDisplayName()) {
                                        // The name passed on is the readable label with its colour
                                        // removed, for example "Redstone Wire", not the original
                                        // constant name.
                                        String name = ChatColor.stripColor(meta.getDisplayName());

                                        // Left false so that the close caused by opening
                                        // BlockItemGui unregisters this listener; BlockItemGui
                                        // then registers its own.
                                        switchingInv = false;
                                        BlockItemGui blocks = new BlockItemGui(name, this, player);
                                        player.openInventory(blocks.getInventory());
                                        blocks.registerListener();

                                    }
                                }
                            }

                            // Slot 47 always returns to the MainGui, whatever item it holds.
                            if(e.getSlot() == 47) {
                                switchingInv = false;

                                goBack();
                            }
                            // Slot 51 only turns back when its item is named "Back", so a page
                            // without that item there does not move.
                            if(e.getSlot() == 51) {
                                if(e.getCurrentItem().hasItemMeta()) {
                                    ItemMeta meta = e.getCurrentItem().getItemMeta();
                                    if(meta.hasDisplayName()) {
                                        String name = ChatColor.stripColor(meta.getDisplayName());
                                        if(name.equalsIgnoreCase("Back")) {
                                            // Set before openInventory, because the close event
                                            // fired when the new page replaces the current view
                                            // must not unregister this listener. Cleared after
                                            // it, so a later close does.
                                            switchingInv = true;

                                            // getInventory also sets currentPage to the new index,
                                            // so the next click works against the page now shown.
                                            player.openInventory(getInventory(currentPage -1));
                                            switchingInv = false;
                                        }
                                    }
                                }
                            }
                            // Slot 53 only advances when its item is named "Next"; otherwise
                            // getInventory(currentPage + 1) could point past the last page.
                            if(e.getSlot() == 53) {
                                if(e.getCurrentItem().hasItemMeta()) {
                                    ItemMeta meta = e.getCurrentItem().getItemMeta();
                                    if(meta.hasDisplayName()) {
                                        String name = ChatColor.stripColor(meta.getDisplayName());
                                        if(name.equalsIgnoreCase("Next")) {
                                            switchingInv = true;

                                            player.openInventory(getInventory(currentPage +1));
                                            switchingInv = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onExit(InventoryCloseEvent e) {
        // Closes by other players are ignored.
        if(((Player) e.getPlayer()).getUniqueId().equals(player.getUniqueId())) {
            if(!switchingInv) {
                // Removes every handler of this object, so any later use of this menu needs
                // registerListener again.
                HandlerList.unregisterAll(this);
            }
        }
    }

}
