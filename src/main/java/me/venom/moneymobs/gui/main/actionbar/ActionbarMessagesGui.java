/*
 * Editor for the title and subtitle pickup messages in config.yml. It is built on EditorMenu with
 * mobsFile false, so saves go through SettingsUtils. draw reads the current Message from Main's
 * settings each time. click flips an enabled key in place, or asks by chat for new text, which
 * Kind.TEXT stores exactly as typed.
 */
package me.venom.moneymobs.gui.main.actionbar;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.settings.Message;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * The title and subtitle shown on pickup: 0 title enabled, 2 title message, 4 subtitle enabled,
 * 6 subtitle message (& colour codes and %money% as typed). Back is slot 11.
 */
public class ActionbarMessagesGui extends EditorMenu {

    public ActionbarMessagesGui(MainGui main, Player player) {
        // 18 slots: the icons sit in the top row, and the bottom row (9-17) is the filler, with
        // Back at size - 7 = 11.
        super(player, main, "MoneyMobs Messages Editor", 18, false);
    }

    @Override
    protected void draw(Inventory inv) {
        Message m = Main.getSettings().getMessage();
        inv.setItem(0, toggle(m.getTitle().getEnabled(), "Title"));
        inv.setItem(2, value("Title Message", m.getTitle().getMessage()));
        inv.setItem(4, toggle(m.getSubtitle().getEnabled(), "Subtitle"));
        inv.setItem(6, value("Subtitle Message", m.getSubtitle().getMessage()));
    }

    @Override
    protected void click(int slot) {
        // Settings are fetched on each click, because every save reloads and replaces the object
        // Main holds.
        Message m = Main.getSettings().getMessage();
        switch (slot) {
            case 0:
                flip("title.enabled", m.getTitle().getEnabled());
                break;
            case 2:
                ask("title.message", Kind.TEXT, "Type the new title message (%money% is the amount).");
                break;
            case 4:
                flip("subtitle.enabled", m.getSubtitle().getEnabled());
                break;
            case 6:
                ask("subtitle.message", Kind.TEXT, "Type the new subtitle message (%money% is the amount).");
                break;
            // Other top-row slots do nothing.
            default:
                break;
        }
    }
}
