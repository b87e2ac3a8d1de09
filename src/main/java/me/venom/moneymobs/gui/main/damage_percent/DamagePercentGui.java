/*
 * Editor for the two damage-percent keys in mobs.yml. It is built on EditorMenu with mobsFile
 * true, so saves go through MobUtils. draw reads the current Mobs from MobUtils. Slot 0 flips
 * percent-needed-enabled in place, and slot 2 asks by chat for a whole number stored at
 * percent-needed.
 */
package me.venom.moneymobs.gui.main.damage_percent;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.Mobs.Mobs;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Share of a mob's health players must deal for a drop (mobs.yml): 0 on/off, 2 percent. Back is
 * slot 11.
 */
public class DamagePercentGui extends EditorMenu {

    public DamagePercentGui(MainGui main, Player player) {
        super(player, main, "MoneyMobs Damage Percent", 18, true);
    }

    @Override
    protected void draw(Inventory inv) {
        Mobs m = Main.getMobUtils().getMobs();
        inv.setItem(0, toggle(m.getPercentNeededEnabled(), "Percent Needed"));
        inv.setItem(2, value("Percent Needed", m.getPercentNeeded()));
    }

    @Override
    protected void click(int slot) {
        if (slot == 0) {
            // The current value is read again here, because flip writes its inverse.
            flip("percent-needed-enabled", Main.getMobUtils().getMobs().getPercentNeededEnabled());
        } else if (slot == 2) {
            ask("percent-needed", Kind.INTEGER, "Type the percent of a mob's health players must deal (0-100).");
        }
    }
}
