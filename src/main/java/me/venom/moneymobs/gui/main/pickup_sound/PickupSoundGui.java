/*
 * Edits the pickup-sound section: draw shows its four values from Main's settings, and click turns
 * a slot into a flip of the enabled flag or a chat question checked as a sound or a double.
 */
package me.venom.moneymobs.gui.main.pickup_sound;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.settings.SoundEffectObject;

import org.bukkit.inventory.Inventory;

/**
 * The pickup sound (config "pickup-sound."): 0 enabled, 2 sound, 4 volume, 6 pitch. Back is slot
 * 11. The player is MainGui's.
 */
public class PickupSoundGui extends EditorMenu {

    /**
     * The player is taken from MainGui, so the constructor needs only that menu.
     */
    public PickupSoundGui(MainGui main) {
        super(main.getPlayer(), main, "MoneyMobs Pickup Sound Editor", 18, false);
    }

    @Override
    protected void draw(Inventory inv) {
        SoundEffectObject s = Main.getSettings().getPickupSound();
        inv.setItem(0, toggle(s.getEnabled(), "Pickup Sound"));
        inv.setItem(2, value("Sound", s.getSound()));
        inv.setItem(4, value("Volume", s.getVolume()));
        inv.setItem(6, value("Pitch", s.getPitch()));
    }

    @Override
    protected void click(int slot) {
        // Slot 11 and any slot without a case reach default and change nothing.
        switch (slot) {
            case 0:
                flip("pickup-sound.enabled", Main.getSettings().getPickupSound().getEnabled());
                break;
            case 2:
                // Checked as a sound name; volume and pitch below are checked as doubles.
                ask("pickup-sound.sound", Kind.SOUND, "Type the new pickup sound.");
                break;
            case 4:
                ask("pickup-sound.volume", Kind.DOUBLE, "Type the new pickup sound volume.");
                break;
            case 6:
                ask("pickup-sound.pitch", Kind.DOUBLE, "Type the new pickup sound pitch.");
                break;
            default:
                break;
        }
    }
}
