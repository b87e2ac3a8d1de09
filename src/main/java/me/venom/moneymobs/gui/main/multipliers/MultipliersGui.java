/*
 * Edits the permission multipliers under multipliers.permissions: draw shows the on/off toggle, an
 * add button and up to 36 entries in name order, and click turns chat replies into save calls.
 * draw rebuilds names on each call and click maps a slot back through that same list, so a click
 * resolves against the list as last drawn. Each reply callback returns false to reject the text
 * and true once it has saved.
 */
package me.venom.moneymobs.gui.main.multipliers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.Validator;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.settings.Multipliers;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Multipliers: 0 on/off, 2 add (chat "name value"), 9-44 one icon per permission multiplier
 * (node moneymobs.multiplier.name) in name order; clicking one asks for a new value or "remove".
 * Back is slot 47.
 */
public class MultipliersGui extends EditorMenu {

    /**
     * The trailing dot makes PATH + name a nested key, such as multipliers.permissions.vip.
     */
    private static final String PATH = "multipliers.permissions.";

    /**
     * Starts empty, so a click that comes before any draw finds no entry.
     */
    private List<String> names = new ArrayList<String>();

    public MultipliersGui(Player player, MainGui main) {
        super(player, main, "MoneyMobs Multipliers Editor", 54, false);
    }

    @Override
    protected void draw(Inventory inv) {
        Multipliers m = Main.getSettings().getMultipliers();
        inv.setItem(0, toggle(m.getEnabled(), "Multipliers"));
        inv.setItem(2, item(Material.EMERALD, 0, "Add Multiplier", "Then type <name> <value> in chat"));
        names = new ArrayList<String>(m.getMultipliers().keySet());
        Collections.sort(names);
        // Only the first 36 names get an icon, in slots 9 to 44.
        for (int i = 0; i < names.size() && i < 36; i++) {
            String name = names.get(i);
            inv.setItem(9 + i, item(Material.PAPER, 0, name + ": " + m.getMultipliers().get(name), "Click, then type a value or 'remove'"));
        }
    }

    @Override
    protected void click(int slot) {
        if (slot == 0) {
            flip("multipliers.enabled", Main.getSettings().getMultipliers().getEnabled());
        } else if (slot == 2) {
            ask("Type the new multiplier as <name> <value>, e.g. vip 1.5.", "name and value (e.g. vip 1.5)", text -> {
                // Splits on single spaces, so "vip  1.5" with two spaces gives three parts and is
                // rejected.
                String[] parts = text.split(" ");
                // A dot would nest the key in config.yml.
                if (parts.length != 2 || parts[0].contains(".") || !Validator.isDouble(parts[1])) {
                    return false;
                }
                // Example: "vip 1.5" saves 1.5 under multipliers.permissions.vip.
                double value = Double.parseDouble(parts[1]);
                save(PATH + parts[0], value);
                player.sendMessage(ChatColor.GREEN + "Set multiplier " + parts[0] + " to " + value + ".");
                return true;
            });
        } else if (slot >= 9 && slot < 45 && slot - 9 < names.size()) {
            // The name is fixed at click time, so the reply applies to this entry even after names
            // is rebuilt.
            final String name = names.get(slot - 9);
            ask("Type the new value of " + name + ", or 'remove' to delete it.", "number or 'remove'", text -> {
                // Matched case-insensitively; saving null for the key deletes the entry.
                if (text.equalsIgnoreCase("remove")) {
                    save(PATH + name, null);
                    player.sendMessage(ChatColor.GREEN + "Removed multiplier " + name + ".");
                    return true;
                }
                // A reply that is neither "remove" nor a double is rejected and nothing is saved.
                if (!Validator.isDouble(text)) {
                    return false;
                }
                double value = Double.parseDouble(text);
                save(PATH + name, value);
                player.sendMessage(ChatColor.GREEN + "Set multiplier " + name + " to " + value + ".");
                return true;
            });
        }
    }
}
