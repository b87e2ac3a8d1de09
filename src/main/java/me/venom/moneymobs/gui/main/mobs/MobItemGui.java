/*
 * Editor for one mob's entry under mobs.<type> in mobs.yml. It is built on EditorMenu, with saves
 * through MobUtils. draw and the enabled toggle look the mob up again by type, because each save
 * calls Main.reload, which replaces the MobUtils instance. goBack is overridden so Back reopens
 * the MobsGui that created this menu instead of the main editor.
 */
package me.venom.moneymobs.gui.main.mobs;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.Mobs.Mob;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Editor of one mobs.yml entry: 1 enabled, 3 chance, 5 min, 7 max; Back (11) returns to the
 * MobsGui page it came from.
 */
public class MobItemGui extends EditorMenu {

    private final MobsGui mobs;
    private final String type;

    public MobItemGui(MobsGui mobs, MainGui main, Player player, String type) {
        super(player, main, "MoneyMobs Mob Editor", 18, true);
        this.mobs = mobs;
        this.type = type;
    }

    /**
     * This looks the mob up by type in the current MobUtils rather than keeping a Mob, which would
     * go stale after a reload.
     */
    private Mob mob() {
        return Main.getMobUtils().getMobs().getMobs().get(type);
    }

    @Override
    protected void draw(Inventory inv) {
        Mob m = mob();
        inv.setItem(1, toggle(m.getEnabled(), type));
        inv.setItem(3, value("Chance", m.getChance()));
        inv.setItem(5, value("Min", m.getDrop().getMin()));
        inv.setItem(7, value("Max", m.getDrop().getMax()));
    }

    @Override
    protected void click(int slot) {
        // Each key is built under this prefix; e.g. with type ZOMBIE, slot 5 asks for a DOUBLE
        // stored at mobs.ZOMBIE.min.
        String path = "mobs." + type + ".";
        switch (slot) {
            case 1:
                flip(path + "enabled", mob().getEnabled());
                break;
            case 3:
                ask(path + "chance", Kind.INTEGER, "Type the drop chance of " + type + " (0-100).");
                break;
            case 5:
                ask(path + "min", Kind.DOUBLE, "Type the minimum money " + type + " drops.");
                break;
            case 7:
                ask(path + "max", Kind.DOUBLE, "Type the maximum money " + type + " drops.");
                break;
            default:
                break;
        }
    }

    @Override
    protected void goBack() {
        // This rebuilds that MobsGui's inventory and re-registers its listener, mirroring
        // EditorMenu's goBack for the main editor.
        player.openInventory(mobs.getInventory());
        mobs.registerListener();
    }
}
