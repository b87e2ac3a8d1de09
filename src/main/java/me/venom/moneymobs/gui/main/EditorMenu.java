package me.venom.moneymobs.gui.main;

import java.util.Arrays;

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
 * Shared part of the editor menus MainGui opens. Each menu is for one player and is its own
 * listener. Its bottom row is Manager.fillLine, whose Back (start + 2) calls goBack. While a chat
 * prompt is pending the listener stays registered through the close the prompt causes; any other
 * close unregisters it.
 */
public abstract class EditorMenu implements Listener {

    /**
     * What a chat answer is checked as, and the word used in the red message when it is refused.
     */
    public enum Kind {
        INTEGER("whole number"), DOUBLE("number"), EFFECT("particle effect"), SOUND("sound"), MATERIAL("material (MATERIAL:data)"), TEXT("message");

        private final String what;

        Kind(String what) {
            this.what = what;
        }

        /**
         * The value to store, or null when s is not valid. Names are matched in upper case, and a
         * material without data gets ":0".
         */
        Object parse(String s) {
            String up = s.toUpperCase();
            switch (this) {
                case INTEGER:
                    return Validator.isInteger(s) ? (Object) Integer.parseInt(s) : null;
                case DOUBLE:
                    return Validator.isDouble(s) ? (Object) Double.parseDouble(s) : null;
                case EFFECT:
                    return Validator.isEffect(up) ? up : null;
                case SOUND:
                    return Validator.isSound(up) ? up : null;
                case MATERIAL:
                    if (!Validator.isMaterial(up)) {
                        return null;
                    }
                    return up.contains(":") ? up : up + ":0";
                default:
                    return s;
            }
        }
    }

    /**
     * A chat answer handler. Returns false to refuse the text; the prompt then stays.
     */
    protected interface Answer {
        boolean take(String text);
    }

    protected final Player player;
    protected final MainGui main;
    protected Inventory inv;
    private final String title;
    private final int size;
    private final boolean mobsFile;
    // Read by the chat thread too.
    private volatile Answer pending;
    private String refusal;
    private boolean reopening;

    /**
     * mobsFile picks where save writes: mobs.yml through MobUtils, or config.yml through
     * SettingsUtils.
     */
    protected EditorMenu(Player player, MainGui main, String title, int size, boolean mobsFile) {
        this.player = player;
        this.main = main;
        this.title = title;
        this.size = size;
        this.mobsFile = mobsFile;
    }

    /**
     * Call after opening the inventory, as MainGui does.
     */
    public void registerListener() {
        Bukkit.getPluginManager().registerEvents(this, Main.getPlugin());
    }

    /**
     * Builds a fresh menu from the current settings and keeps it for the title checks.
     */
    public Inventory getInventory() {
        inv = Bukkit.createInventory(null, size, ChatColor.BOLD + title);
        Manager.fillLine(inv, size - 9, size - 1);
        draw(inv);
        return inv;
    }

    /** Puts the icons above the bottom row; called again after a toggle to show the new value. */
    protected abstract void draw(Inventory inv);

    /** A click on a slot of this menu other than Back. */
    protected abstract void click(int slot);

    protected void goBack() {
        player.openInventory(main.getInventory());
        main.registerListener();
    }

    /** Opens this menu again (e.g. another page) without the close unregistering it. */
    protected void reopen() {
        reopening = true;
        player.openInventory(getInventory());
        reopening = false;
    }

    /** Writes one key, reloads, and sends the new value. */
    protected void save(String path, Object value) {
        if (mobsFile) {
            Main.getMobUtils().setValue(path, value);
        } else {
            Main.getSettingsUtils().setValue(path, value);
        }
        Main.reload();
    }

    /** Writes the inverse of current and redraws this menu in place. */
    protected void flip(String path, boolean current) {
        save(path, !current);
        draw(inv);
    }

    /** Asks by chat for a value of the given kind and stores it at path. */
    protected void ask(final String path, final Kind kind, String question) {
        ask(question, kind.what, text -> {
            Object value = kind.parse(text);
            if (value == null) {
                return false;
            }
            save(path, value);
            player.sendMessage(ChatColor.GREEN + "Set " + path + " to " + value + ".");
            return true;
        });
    }

    /** Closes the menu and waits for one chat answer; the menu reopens once it is taken. */
    protected void ask(String question, String what, Answer answer) {
        pending = answer;
        refusal = what;
        player.closeInventory();
        player.sendMessage(ChatColor.GREEN + question);
    }

    /** An icon with an aqua name (a colour at the start of name overrides it) and gray lore. */
    protected static ItemStack item(Material mat, int data, String name, String... lore) {
        ItemStack item = new ItemStack(mat, 1, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + name);
        if (lore.length > 0) {
            String[] gray = new String[lore.length];
            for (int i = 0; i < lore.length; i++) {
                gray[i] = ChatColor.GRAY + lore[i];
            }
            meta.setLore(Arrays.asList(gray));
        }
        item.setItemMeta(meta);
        return item;
    }

    /** A paper icon showing "label: value"; clicking it asks for a new value. */
    protected static ItemStack value(String label, Object value) {
        return item(Material.PAPER, 0, label + ": " + value, "Click to change");
    }

    /** Wool with data 5 and a green "label Enabled", or 14 and a red "label Disabled". */
    protected static ItemStack toggle(boolean on, String label) {
        return on ? item(Material.WOOL, 5, ChatColor.GREEN + label + " Enabled") : item(Material.WOOL, 14, ChatColor.RED + label + " Disabled");
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!e.getWhoClicked().getUniqueId().equals(player.getUniqueId()) || e.getClickedInventory() == null) {
            return;
        }
        // Matched by title like MainGui; clicks in the player's own inventory stay cancelled.
        if (!inv.getTitle().equalsIgnoreCase(e.getInventory().getTitle())) {
            return;
        }
        e.setCancelled(true);
        if (!inv.getTitle().equalsIgnoreCase(e.getClickedInventory().getTitle())) {
            return;
        }
        if (e.getSlot() == size - 7) {
            goBack();
        } else {
            click(e.getSlot());
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        if (pending == null || !e.getPlayer().getUniqueId().equals(player.getUniqueId())) {
            return;
        }
        e.setCancelled(true);
        // Chat arrives on its own thread. The answer saves, reloads and reopens the menu, so it is
        // taken again on the main thread.
        if (!Bukkit.isPrimaryThread()) {
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> onChat(e));
            return;
        }
        if (pending.take(ChatColor.stripColor(e.getMessage()))) {
            pending = null;
            player.openInventory(getInventory());
        } else {
            player.sendMessage(ChatColor.RED + "Please enter a valid " + refusal + ".");
        }
    }

    @EventHandler
    public void onExit(InventoryCloseEvent e) {
        if (e.getPlayer().getUniqueId().equals(player.getUniqueId()) && pending == null && !reopening) {
            HandlerList.unregisterAll(this);
        }
    }
}
