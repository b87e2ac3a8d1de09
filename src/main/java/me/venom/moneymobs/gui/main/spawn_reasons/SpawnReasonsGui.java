/*
 * Lists the spawn reasons from the mob spawns map, sorted, in slots 0 to 44. The chanceMode flag
 * is shared by both handlers: draw words each icon's hint after it, and click either flips the
 * reason's enabled flag or asks its chance. Slot 49 switches the mode and redraws in place.
 */
package me.venom.moneymobs.gui.main.spawn_reasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.Mobs.Spawns;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Spawn reasons of mobs.yml, 0-44 in name order: wool 5 (enabled) or 14 (disabled) named
 * "REASON chance%". Slot 49 switches what a click on a reason does: turn it on/off, or ask its
 * chance by chat. Back is slot 47.
 */
public class SpawnReasonsGui extends EditorMenu {

    /**
     * Sorted once in the constructor; reasons added later show only in a new menu.
     */
    private final List<String> reasons;
    /**
     * Starts false, so clicks first turn reasons on and off.
     */
    private boolean chanceMode;

    public SpawnReasonsGui(Player player, MainGui main) {
        super(player, main, "MoneyMobs Spawn Reasons", 54, true);
        reasons = new ArrayList<String>(Main.getMobUtils().getMobs().getSpawns().getSpawns().keySet());
        Collections.sort(reasons);
    }

    @Override
    protected void draw(Inventory inv) {
        String action = chanceMode ? "Click to set the chance" : "Click to turn on/off";
        // Only the first 45 reasons get an icon.
        for (int i = 0; i < reasons.size() && i < 45; i++) {
            // Looked up at each draw, so the icons show the values held at that moment.
            Spawns.Spawn s = Main.getMobUtils().getMobs().getSpawns().getFromType(reasons.get(i));
            String name = (s.getEnabled() ? ChatColor.GREEN : ChatColor.RED) + reasons.get(i) + " " + s.getChance() + "%";
            inv.setItem(i, item(Material.WOOL, s.getEnabled() ? 5 : 14, name, s.getEnabled() ? "Enabled" : "Disabled", action));
        }
        inv.setItem(49, item(Material.PAPER, 0, chanceMode ? "Mode: Set Chance" : "Mode: Turn On/Off", "Click to switch"));
    }

    @Override
    protected void click(int slot) {
        if (slot == 49) {
            chanceMode = !chanceMode;
            // Draws into the open inventory rather than reopening it; each reason icon and slot 49
            // are overwritten with the new mode's text.
            draw(inv);
        } else if (slot < 45 && slot < reasons.size()) {
            String reason = reasons.get(slot);
            if (chanceMode) {
                // The chance is checked as an integer before it is saved.
                ask("spawn-reasons." + reason + ".chance", Kind.INTEGER, "Type the drop chance for mobs spawned by " + reason + " (0-100).");
            } else {
                flip("spawn-reasons." + reason + ".enabled", Main.getMobUtils().getMobs().getSpawns().getFromType(reason).getEnabled());
            }
        }
    }
}
