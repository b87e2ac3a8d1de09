/*
 * Builds and drives a 45-slot chest editor for the plugin's settings, tied to one player.
 * getInventory lays out the menu and remembers it, and onClick reads the slot that player clicks.
 * A click either flips a boolean setting in place, opens a sub-menu that is handed this instance,
 * or closes the menu to ask for a world or region name in chat. onChat applies the typed answer
 * and reopens a freshly built menu. The three prompt flags link onChat and onExit: while any is
 * set, closing the menu keeps this listener registered so the chat reply can still be caught.
 */
package me.venom.moneymobs.gui.main;

import java.util.ArrayList;
import java.util.List;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.Validator;
import me.venom.moneymobs.gui.main.actionbar.ActionbarMessagesGui;
import me.venom.moneymobs.gui.main.blocks.BlocksGui;
import me.venom.moneymobs.gui.main.conquestia.ConquestiaGui;
import me.venom.moneymobs.gui.main.damage_percent.DamagePercentGui;
import me.venom.moneymobs.gui.main.mobs.MobsGui;
import me.venom.moneymobs.gui.main.money.MoneyMaterialGui;
import me.venom.moneymobs.gui.main.multipliers.MultipliersGui;
import me.venom.moneymobs.gui.main.particle.ParticleEditGui;
import me.venom.moneymobs.gui.main.pickup_sound.PickupSoundGui;
import me.venom.moneymobs.gui.main.sound.SoundGui;
import me.venom.moneymobs.gui.main.spawn_reasons.SpawnReasonsGui;
import me.venom.moneymobs.objects.settings.Settings;
import me.venom.moneymobs.utils.MobUtils;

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

public class MainGui implements Listener {

    /**
     * The only player whose clicks, chats and closes this listener reacts to; matching is by UUID.
     */
    private Player p;
    /**
     * The menu last built by getInventory; onClick matches titles against it, so getInventory must
     * run before any click reaches this listener.
     */
    private Inventory inv;
    /**
     * Prompt flags: each is set just before the menu is closed to wait for a chat answer, and is
     * cleared by onChat once the answer is used.
     */
    private boolean inMat = false;
    private boolean inWorlds = false;
    private boolean inRegions = false;

    public MainGui(Player p) {
        this.p = p;
    }

    public Player getPlayer() {
        return p;
    }

    /**
     * Registers this instance with the plugin manager; until this runs, none of the handlers below
     * are called.
     */
    public void registerListener() {
        Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
    }

    /**
     * The aqua code goes first and the caller's own color code follows it, so the caller's color
     * is the one shown.
     */
    public ItemStack getItemStack(Material mat, String name) {
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + name);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Same as the two-argument form, but the short becomes the stack's data value; the Money
     * button passes 0.
     */
    public ItemStack getItemStack(Material mat, String name, short id) {
        ItemStack item = new ItemStack(mat, 1, id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + name);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Returns a wool item for a toggle: name1 with data value 14 when b is false, name2 with data
     * value 5 when true. Example: getBooleanStack(true, "X Disabled", "X Enabled") gives "X
     * Enabled" with data 5. No aqua prefix is added, since both names carry their own colors.
     */
    public ItemStack getBooleanStack(boolean b, String name1, String name2) {
        String name = name1;
        int id = 14;
        if (b) {
            name = name2;
            id = 5;
        }

        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Lore gets one gray line per enabled world in settings order; an empty list gives a paper
     * with a name and no lore lines.
     */
    public ItemStack getWorldsStack() {
        ItemStack item = new ItemStack(Material.PAPER, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + "Enabled Worlds");
        List<String> lore = new ArrayList<String>();
        for (String s : Main.getSettings().getEnabledWorlds()) {
            lore.add(ChatColor.GRAY + s);
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Built the same way as getWorldsStack, but from the disabled-regions list.
     */
    public ItemStack getRegionsStack() {
        ItemStack item = new ItemStack(Material.PAPER, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + "Disabled Regions");
        List<String> lore = new ArrayList<String>();
        for (String r : Main.getSettings().getDisabledRegions()) {
            lore.add(ChatColor.GRAY + r);
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Rebuilds the whole menu from the current settings each time it is called, and replaces the
     * stored inv with the new one.
     */
    public Inventory getInventory() {
        Settings s = Main.getSettings();
        // 45 slots make five rows of nine, and the null holder means no block or entity owns the
        // menu. Buttons sit on even slots 0 to 42, and each slot must match its case in onClick
        // and the slot written by the matching switch method.
        Inventory inv = Bukkit.createInventory(null, 45, ChatColor.BOLD + "MoneyMobs Editor");

        //items
        ItemStack mobs = getItemStack(Material.MONSTER_EGG, ChatColor.GOLD + "Mobs");
        ItemStack blocks = getItemStack(Material.STONE, ChatColor.RED + "Blocks");
        ItemStack mobArena = getBooleanStack(Main.getMobUtils().getMobs().getMobArenaDropsEnabled(), ChatColor.RED + "Drop in MobArena Disabled", ChatColor.GREEN + "Drop in MobArena Enabled");
        ItemStack material = getItemStack(Material.GOLD_NUGGET, ChatColor.GOLD + "Money", (short)0);
        ItemStack messages = getBooleanStack(s.getSendMessages(), ChatColor.RED + "Sending Messages Disabled", ChatColor.GREEN + "Sending Messages Enabled");
        ItemStack hopper = getBooleanStack(s.getHopperPickupMoney(), ChatColor.RED + "Hopper Pickup Disabled", ChatColor.GREEN + "Hopper Pickup Enabled");
        ItemStack wholeInt = getBooleanStack(s.getWholeIntegerEnabled(), ChatColor.RED + "Whole Integer Disabled", ChatColor.GREEN + "Whole Integer Enabled");
        ItemStack usePermissions = getBooleanStack(s.getUsePermissionsEnabled(), ChatColor.RED + "Use Permissions Disabled", ChatColor.GREEN + "Use Permissions Enabled");
        ItemStack particle = getItemStack(Material.NETHER_STAR, ChatColor.AQUA + "Particle");
        ItemStack sound = getItemStack(Material.JUKEBOX, ChatColor.AQUA + "Sound");
        ItemStack pickupSound = getItemStack(Material.NOTE_BLOCK, ChatColor.AQUA +"Pickup Sound");
        ItemStack actionbar = getItemStack(Material.PAPER, ChatColor.AQUA + "Actionbar Messages");
        ItemStack worldsPermitted = getWorldsStack();
        ItemStack regionsDisabled = getRegionsStack();
        ItemStack multipliers = getItemStack(Material.GOLD_INGOT, ChatColor.AQUA + "Multipliers");
        ItemStack worldguard = getBooleanStack(s.getEnableWorldguard(), ChatColor.RED + "Worldguard Disabled", ChatColor.GREEN + "Worldguard Enabled");
        ItemStack spawnReasons = getItemStack(Material.MOB_SPAWNER, ChatColor.AQUA + "Spawn Reasons");
        ItemStack shift = getBooleanStack(s.getMustShift(), ChatColor.RED + "Shifting for Money Disabled", ChatColor.GREEN + "Shifting for Money Enabled");
        ItemStack drop = getBooleanStack(s.getDropNegativeMoney(), ChatColor.RED + "Not Dropping Negative Money", ChatColor.GREEN + "Dropping Negative Money");
        ItemStack dmgPercent = getItemStack(Material.EMERALD, ChatColor.AQUA + "Damage Percent");
        ItemStack multiplyGround = getBooleanStack(s.getMultiplyGround(), ChatColor.RED + "Multipliy Ground Money Disabled", ChatColor.GREEN + "Multipliy Ground Money Enabled");
        ItemStack conquestia = getItemStack(Material.SKULL_ITEM, ChatColor.AQUA + "Conquestia Mobs");

        //slots
        inv.setItem(0, mobs);
        inv.setItem(2, blocks);
        inv.setItem(4, mobArena);
        inv.setItem(6, material);
        inv.setItem(8, messages);
        inv.setItem(10, hopper);
        inv.setItem(12, wholeInt);
        inv.setItem(14, usePermissions);
        inv.setItem(16, particle);
        inv.setItem(18, sound);
        inv.setItem(20, pickupSound);
        inv.setItem(22, actionbar);
        inv.setItem(24, worldsPermitted);
        inv.setItem(26, regionsDisabled);
        inv.setItem(28, multipliers);
        inv.setItem(30, worldguard);
        inv.setItem(32, spawnReasons);
        inv.setItem(34, shift);
        inv.setItem(36, drop);
        inv.setItem(38, dmgPercent);
        inv.setItem(40, multiplyGround);
        // Slot 42 stays empty when Main.cq is false, so onClick checks the same flag before
        // opening that sub-menu.
        if (Main.cq) {
            inv.setItem(42, conquestia);
        }

        // Stored so later clicks can be matched by title and the toggles can rewrite slots in this
        // same menu.
        this.inv = inv;
        return inv;
    }

    /**
     * Ignores everyone but the owner, cancels every click while the top inventory has this menu's
     * title, and acts only on clicks inside the menu itself.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The clicker is cast to Player before its UUID is compared.
        if (!((Player)e.getWhoClicked()).getUniqueId().equals(p.getUniqueId())) {
            return;
        }
            // Clicks outside any inventory window give a null clicked inventory and are ignored.
            if (e.getClickedInventory() == null) {
                return;
            }
            // getInventory is the top inventory of the view. Titles are compared
            // case-insensitively, so any menu with the same title counts as this one, and
            // cancelling keeps items from being taken or moved.
            if (inv.getTitle().equalsIgnoreCase(e.getInventory().getTitle())) {
                e.setCancelled(true);
                // Clicks in the player's own inventory below are cancelled by the step above but
                // start no action, because that inventory's title differs.
                if (inv.getTitle().equalsIgnoreCase(e.getClickedInventory().getTitle())) {
                    switch (e.getSlot()) {
                        case 0:
                            MobsGui mobs = new MobsGui(p, this);
                            // Opening the sub-menu closes this one, which fires onExit and
                            // unregisters this listener, since no prompt flag is set; the sub-menu
                            // registers its own listener right after.
                            p.openInventory(mobs.getInventory(0));
                            mobs.registerListener();
                            break;
                        case 2:
                            BlocksGui blocks = new BlocksGui(p, this);
                            p.openInventory(blocks.getInventory(0));
                            blocks.registerListener();
                            break;
                        case 4:
                            // Toggle cases rewrite their slot in the open menu, so the player sees
                            // the new state without reopening it.
                            switchMobArena(inv);
                            break;
                        case 6:
                            MoneyMaterialGui mat = new MoneyMaterialGui(p, this);
                            p.openInventory(mat.getInventory());
                            mat.registerListener();
                            break;
                        case 8:
                            switchSendMessages(inv);
                            break;
                        case 10:
                            switchHopper(inv);
                            break;
                        case 12:
                            switchWholeInteger(inv);
                            break;
                        case 14:
                            switchUsePermissions(inv);
                            break;
                        case 16:
                            ParticleEditGui particle = new ParticleEditGui(this, p);
                            p.openInventory(particle.getInventory());
                            particle.registerListener();
                            break;
                        case 18:
                            SoundGui sound = new SoundGui(this);
                            p.openInventory(sound.getInventory());
                            sound.registerListener();
                            break;
                        case 20:
                            PickupSoundGui pickupsound = new PickupSoundGui(this);
                            p.openInventory(pickupsound.getInventory());
                            pickupsound.registerListener();
                            break;
                        case 22:
                            ActionbarMessagesGui msgs = new ActionbarMessagesGui(this, p);
                            p.openInventory(msgs.getInventory());
                            msgs.registerListener();
                            break;
                        case 24:
                            // The flag is set before closeInventory so the close event reaching
                            // onExit sees it and leaves this listener registered for the chat
                            // reply.
                            inWorlds = true;
                            p.closeInventory();
                            p.sendMessage(ChatColor.AQUA + "--Enabled Worlds--");
                            for (String s : Main.getSettings().getEnabledWorlds()) {
                                p.sendMessage(ChatColor.DARK_AQUA + s);
                            }
                            p.sendMessage(ChatColor.GREEN + "Enter the world you want to remove/add.");
                            break;
                        case 26:
                            inRegions = true;
                            p.closeInventory();
                            p.sendMessage(ChatColor.AQUA + "--Disabled Regions--");
                            for (String s : Main.getSettings().getDisabledRegions()) {
                                p.sendMessage(ChatColor.DARK_AQUA + s);
                            }
                            p.sendMessage(ChatColor.GREEN + "Enter the region you want to remove/add.");
                            break;
                        case 28:
                            MultipliersGui mgui = new MultipliersGui(p, this);
                            p.openInventory(mgui.getInventory());
                            mgui.registerListener();
                            break;
                        case 30:
                            switchWorldguard(inv);
                            break;
                        case 32:
                            SpawnReasonsGui src = new SpawnReasonsGui(p,this);
                            p.openInventory(src.getInventory());
                            src.registerListener();
                            break;
                        case 34:
                            switchShift(inv);
                            break;
                        case 36:
                            switchNegative(inv);
                            break;
                        case 38:
                            DamagePercentGui dmg = new DamagePercentGui(this, p);
                            p.openInventory(dmg.getInventory());
                            dmg.registerListener();
                            break;
                        case 40:
                            switchMultiplyGround(inv);
                            break;
                        case 42:
                            // Rechecked because slot 42 is empty when Main.cq is false, and a
                            // click there must then do nothing.
                            if (Main.cq) {
                                ConquestiaGui c = new ConquestiaGui(p, this);
                                p.openInventory(c.getInventory(0));
                                c.registerListener();
                            }
                            break;
                        default:
                            e.setCancelled(true);
                            break;
                    }
                }
            }
    }

    /**
     * Every chat line from the owner is swallowed while this listener is registered, even when no
     * prompt is pending. A single line can be handled by more than one prompt when several flags
     * are set, because the three blocks run in turn.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (!p.getUniqueId().equals(this.p.getUniqueId())) {
            return;
        }
        // Cancelling happens here, before the handoff, because the scheduled task runs only after
        // this async event has been dispatched, too late to stop the message.
        e.setCancelled(true);
        // Chat arrives on its own thread. The answer writes settings, reloads and opens the menu,
        // so it is handled again on the main thread, where the prompt flags are also set.
        if (!Bukkit.isPrimaryThread()) {
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> onChat(e));
            return;
        }
        // Color codes are stripped, so a colored answer is matched by its plain text.
        String s = ChatColor.stripColor(e.getMessage());
        if (inMat) {
            // The text is upper-cased before validation and storage, so "gold_nugget" is checked
            // and saved as "GOLD_NUGGET".
            if (Validator.isMaterial(s.toUpperCase())) {
                Main.getSettingsUtils().setValue("money-material", s.toUpperCase());
                Main.reload();
                this.p.openInventory(getInventory());
                inMat = false;
            } else {
                p.sendMessage(ChatColor.RED + "Please enter a valid material.");
            }
        }

        if (inWorlds) {
            List<String> list = Main.getSettings().getEnabledWorlds();
            // Toggle by membership: with the list [world], typing "world" removes it and leaves it
            // empty, while typing "world_nether" makes it [world, world_nether]. Matching is exact
            // and case-sensitive.
            if (list.contains(s)) {
                list.remove(s);
                this.p.sendMessage(ChatColor.GREEN + "Removed " + s + " from the enabled-worlds list.");
            } else {
                list.add(s);
                this.p.sendMessage(ChatColor.GREEN + "Added " + s + " from the enabled-worlds list.");
            }
            // The whole list is written back under the enabled-worlds key.
            Main.getSettingsUtils().setValue("enabled-worlds", list);
            inWorlds = false;
            // getInventory rebuilds the menu, so the Enabled Worlds lore shows the list as it now
            // reads from settings.
            this.p.openInventory(getInventory());
        }

        if (inRegions) {
            List<String> list = Main.getSettings().getDisabledRegions();
            if (list.contains(s)) {
                list.remove(s);
                this.p.sendMessage(ChatColor.GREEN + "Removed " + s + " from the disabled-regions list.");
            } else {
                list.add(s);
                this.p.sendMessage(ChatColor.GREEN + "Added " + s + " from the disabled-regions list.");
            }
            // Same toggle and write-back as the worlds block, for the disabled-regions key.
            Main.getSettingsUtils().setValue("disabled-regions", list);
            inRegions = false;
            this.p.openInventory(getInventory());
        }

    }

    /**
     * Drops every handler of this instance when the owner closes an inventory with no prompt
     * pending; a later menu needs a new registerListener call.
     */
    @EventHandler
    public void onExit(InventoryCloseEvent e) {
        if (!((Player)e.getPlayer()).getUniqueId().equals(p.getUniqueId())) {
            return;
        }
        // A pending prompt means the close came from asking for chat input, so the listener must
        // outlive the closed menu.
        if (inMat || inWorlds || inRegions) {
            return;
        }
        HandlerList.unregisterAll(this);
    }

    /**
     * Writes the opposite of the current value through MobUtils rather than the settings file,
     * reloads, then reads the value back to build the wool at slot 4. The label therefore shows
     * the state as reloaded, not as assumed.
     */
    public void switchMobArena(Inventory inv) {
        MobUtils utils = Main.getMobUtils();
        utils.setValue("mob-arena-drops-enabled", !utils.getMobs().getMobArenaDropsEnabled());
        Main.reload();
        String s = ChatColor.RED + "Drop in MobArena Disabled";
        int id = 14;
        if (Main.getMobUtils().getMobs().getMobArenaDropsEnabled()) {
            s = ChatColor.GREEN + "Drop in MobArena Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(s);
        item.setItemMeta(meta);
        inv.setItem(4, item);
    }

    public void runMaterial(Player p) {
        // Set before closeInventory so onExit keeps the listener alive for the material answer
        // typed in chat.
        inMat = true;
        p.closeInventory();
        p.sendMessage(ChatColor.GREEN + "Type the new money material.");
    }

    /**
     * Same pattern as the other switches: write the negated setting, reload, read it back and put
     * the matching wool on slot 40. Example: if the value was false, true is written, read back as
     * true, and the item gets the enabled name with data 5.
     */
    public void switchMultiplyGround(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("multiply-ground-money", !s.getMultiplyGround());
        Main.reload();
        String name = ChatColor.RED + "Multipliy Ground Money Disabled";
        int id = 14;
        if (Main.getSettings().getMultiplyGround()) {
            name = ChatColor.GREEN + "Multipliy Ground Money Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(40, item);
    }

    /**
     * Flips send-messages and redraws slot 8 from the value read after the reload.
     */
    public void switchSendMessages(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("send-messages", !s.getSendMessages());
        Main.reload();
        String name = ChatColor.RED + "Sending Messages Disabled";
        int id = 14;
        if (Main.getSettings().getSendMessages()) {
            name = ChatColor.GREEN + "Sending Messages Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(8, item);
    }

    /**
     * Flips hopper-pickup-money and redraws slot 10 from the reloaded value.
     */
    public void switchHopper(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("hopper-pickup-money", !s.getHopperPickupMoney());
        Main.reload();
        String name = ChatColor.RED + "Hopper Pickup Disabled";
        int id = 14;
        if (Main.getSettings().getHopperPickupMoney()) {
            name = ChatColor.GREEN + "Hopper Pickup Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(10, item);
    }

    /**
     * Flips whole-integer and redraws slot 12 from the reloaded value.
     */
    public void switchWholeInteger(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("whole-integer", !s.getWholeIntegerEnabled());
        Main.reload();
        String name = ChatColor.RED + "Whole Integer Disabled";
        int id = 14;
        if (Main.getSettings().getWholeIntegerEnabled()) {
            name = ChatColor.GREEN + "Whole Integer Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(12, item);
    }

    /**
     * Flips use-permissions and redraws slot 14 from the reloaded value.
     */
    public void switchUsePermissions(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("use-permissions", !s.getUsePermissionsEnabled());
        Main.reload();
        String name = ChatColor.RED + "Use Permissions Disabled";
        int id = 14;
        if (Main.getSettings().getUsePermissionsEnabled()) {
            name = ChatColor.GREEN + "Use Permissions Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(14, item);
    }

    /**
     * Flips enable-worldguard and redraws slot 30 from the reloaded value.
     */
    public void switchWorldguard(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("enable-worldguard", !s.getEnableWorldguard());
        Main.reload();
        String name = ChatColor.RED + "Worldguard Disabled";
        int id = 14;
        if (Main.getSettings().getEnableWorldguard()) {
            name = ChatColor.GREEN + "Worldguard Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(30, item);
    }

    /**
     * Flips shift-for-money and redraws slot 34. Its labels read "Shift for Money", while
     * getInventory builds this slot as "Shifting for Money".
     */
    public void switchShift(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("shift-for-money", !s.getMustShift());
        Main.reload();
        String name = ChatColor.RED + "Shift for Money Disabled";
        int id = 14;
        if (Main.getSettings().getMustShift()) {
            name = ChatColor.GREEN + "Shift for Money Enabled";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(34, item);
    }

    /**
     * Flips drop-negative-money and redraws slot 36 from the reloaded value.
     */
    public void switchNegative(Inventory inv) {
        Settings s = Main.getSettings();
        Main.getSettingsUtils().setValue("drop-negative-money", !s.getDropNegativeMoney());
        Main.reload();
        String name = ChatColor.RED + "Not Dropping Negative Money";
        int id = 14;
        if (Main.getSettings().getDropNegativeMoney()) {
            name = ChatColor.GREEN + "Dropping Negative Money";
            id = 5;
        }
        ItemStack item = new ItemStack(Material.WOOL, 1, (short)id);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        inv.setItem(36, item);
    }
}
