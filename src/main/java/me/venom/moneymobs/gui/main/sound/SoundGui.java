/*
 * Edits the drop sound section: draw shows five values from Main's settings, and click flips the
 * two booleans or asks a chat value checked as a sound or a double.
 */
package me.venom.moneymobs.gui.main.sound;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.settings.SoundEffectObject;

import org.bukkit.inventory.Inventory;

/**
 * The drop sound (config "sound."): 0 enabled, 2 per mob, 4 sound, 6 volume, 8 pitch. Back is
 * slot 11. The player is MainGui's.
 */
public class SoundGui extends EditorMenu {

    public SoundGui(MainGui main) {
        // The player comes from MainGui, as in PickupSoundGui.
        super(main.getPlayer(), main, "MoneyMobs Sound Editor", 18, false);
    }

    @Override
    protected void draw(Inventory inv) {
        SoundEffectObject s = Main.getSettings().getSound();
        inv.setItem(0, toggle(s.getEnabled(), "Sound"));
        inv.setItem(2, toggle(s.getPer(), "Per Mob Sound"));
        inv.setItem(4, value("Sound", s.getSound()));
        inv.setItem(6, value("Volume", s.getVolume()));
        inv.setItem(8, value("Pitch", s.getPitch()));
    }

    @Override
    protected void click(int slot) {
        // Read once, to pass the current value of either toggle to flip.
        SoundEffectObject s = Main.getSettings().getSound();
        // Slot 11 and any slot without a case reach default and change nothing.
        switch (slot) {
            case 0:
                flip("sound.enabled", s.getEnabled());
                break;
            case 2:
                // per-mob is a key of its own, separate from sound.enabled.
                flip("sound.per-mob", s.getPer());
                break;
            case 4:
                ask("sound.sound", Kind.SOUND, "Type the new drop sound.");
                break;
            case 6:
                ask("sound.volume", Kind.DOUBLE, "Type the new drop sound volume.");
                break;
            case 8:
                ask("sound.pitch", Kind.DOUBLE, "Type the new drop sound pitch.");
                break;
            default:
                break;
        }
    }
}
