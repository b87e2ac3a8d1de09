/*
 * Lists every key of the mob map from the mob utilities, sorted by name, 45 to a page, and opens a
 * per-mob editor for the clicked entry. The page field links the two handlers: draw reads it to
 * choose which slice of types to show, and click moves it and calls reopen. Paging controls fill
 * the bottom row, slots 45 to 53.
 */
package me.venom.moneymobs.gui.main.mobs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.Manager;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Paged list of the mob entries of mobs.yml (PLAYER included), 45 a page in name order, paged as
 * BlocksGui: 47 Back, 51 previous page, 53 next page. A click on an entry opens its MobItemGui.
 */
public class MobsGui extends EditorMenu {

    /**
     * Copied and sorted once in the constructor, so a mob added to the map later shows only in a
     * new MobsGui.
     */
    private final List<String> types;
    /**
     * Zero-based; the entry in slot s of page p is types index p * 45 + s.
     */
    private int page;

    public MobsGui(Player player, MainGui main) {
        super(player, main, "MoneyMobs Mobs Editor", 54, true);
        types = new ArrayList<String>(Main.getMobUtils().getMobs().getMobs().keySet());
        Collections.sort(types);
    }

    /**
     * Sets page before getInventory draws, so the first draw already shows that page; page 1 shows
     * types 45 to 89.
     */
    public Inventory getInventory(int page) {
        this.page = page;
        return getInventory();
    }

    @Override
    protected void draw(Inventory inv) {
        // Stops at whichever comes first, the 45th slot or the end of the list; with 50 types,
        // page 1 fills slots 0 to 4 with types 45 to 49.
        for (int i = 0; i < 45 && page * 45 + i < types.size(); i++) {
            inv.setItem(i, item(Material.MONSTER_EGG, 0, types.get(page * 45 + i)));
        }
        // True when entries remain after this page; with 90 types, page 1 gives 90 < 90, false.
        boolean next = (page + 1) * 45 < types.size();
        // A single page takes no branch, so the bottom row is left as it is.
        if (page > 0 && next) {
            Manager.fillLineFrontBack(inv, 45, 53);
        } else if (page > 0) {
            Manager.fillLineBack(inv, 45, 53);
        } else if (next) {
            Manager.fillLineFront(inv, 45, 53);
        }
    }

    @Override
    protected void click(int slot) {
        // Same bound as draw, so a click on an empty slot of the last page does nothing.
        if (slot < 45 && page * 45 + slot < types.size()) {
            MobItemGui item = new MobItemGui(this, main, player, types.get(page * 45 + slot));
            player.openInventory(item.getInventory());
            // The listener is registered after the new inventory is open.
            item.registerListener();
        } else if (slot == 51 && page > 0) {
            page--;
            reopen();
        } else if (slot == 53 && (page + 1) * 45 < types.size()) {
            page++;
            reopen();
        }
    }
}
