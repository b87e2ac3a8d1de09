/*
 * Shows the money drop settings read from Main's settings and turns each clicked slot into one
 * edit. Slot 2 flips the different-levels boolean, slots 4 to 12 ask a chat value checked as a
 * material or a double, and slot 0 hands over to MainGui's own material prompt. Slot 20 and any
 * other slot fall through the switch unchanged.
 */
package me.venom.moneymobs.gui.main.money;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.settings.Money;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * The money item: 0 material (asked and stored by MainGui), 2 different levels, 4/6/8 low, medium
 * and high material ("MATERIAL:data"), 10/12 medium min and max. Back is slot 20.
 */
public class MoneyMaterialGui extends EditorMenu {

    public MoneyMaterialGui(Player player, MainGui main) {
        super(player, main, "MoneyMobs Money Editor", 27, false);
    }

    @Override
    protected void draw(Inventory inv) {
        Money m = Main.getSettings().getMoney();
        inv.setItem(0, value("Money Material", m.getMoneyString()));
        inv.setItem(2, toggle(m.getDifferentLvlEnabled(), "Different Levels"));
        // Shown as material and data joined by a colon, the same MATERIAL:data form the question
        // at slot 4 asks for.
        inv.setItem(4, value("Low Material", m.getLowMat() + ":" + m.getLowData()));
        inv.setItem(6, value("Medium Material", m.getMedMat() + ":" + m.getMediumData()));
        inv.setItem(8, value("High Material", m.getHighMat() + ":" + m.getHighData()));
        inv.setItem(10, value("Medium Min", m.getMediumMin()));
        inv.setItem(12, value("Medium Max", m.getMediumMax()));
    }

    @Override
    protected void click(int slot) {
        // Each case passes a config key and, for flip, the current value, so the stored value
        // becomes its opposite.
        switch (slot) {
            case 0:
                // MainGui takes the answer and reopens itself; its listener was dropped when this
                // menu opened, so register it again.
                main.runMaterial(player);
                main.registerListener();
                break;
            case 2:
                // The current value comes from the settings object, not from the file.
                flip("different-money-levels", Main.getSettings().getMoney().getDifferentLvlEnabled());
                break;
            case 4:
                ask("low-money-material", Kind.MATERIAL, "Type the low money material (MATERIAL:data).");
                break;
            case 6:
                ask("medium-money-material", Kind.MATERIAL, "Type the medium money material (MATERIAL:data).");
                break;
            case 8:
                ask("high-money-material", Kind.MATERIAL, "Type the high money material (MATERIAL:data).");
                break;
            case 10:
                // Slots 10 and 12 are the lower and upper bounds of the medium range, both checked
                // as doubles.
                ask("medium-money-min", Kind.DOUBLE, "Type the lowest amount that counts as medium money.");
                break;
            case 12:
                ask("medium-money-max", Kind.DOUBLE, "Type the highest amount that counts as medium money.");
                break;
            default:
                break;
        }
    }
}
