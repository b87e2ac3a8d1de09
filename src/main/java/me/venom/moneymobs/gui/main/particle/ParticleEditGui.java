/*
 * Edits the particle section of config.yml, showing each value from Main's settings on the even
 * slots 0 to 18. click maps an even slot s to KEYS[s / 2] and KINDS[s / 2]; slots 0 and 2 are
 * flipped as booleans, and the others ask a chat value checked by that kind.
 */
package me.venom.moneymobs.gui.main.particle;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.gui.main.EditorMenu;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.objects.settings.ParticleEffectObject;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * The drop particle (config "particle."): 0 enabled, 2 per mob, 4 type, 6/8 max and min offset x,
 * 10/12 max and min offset y, 14 amount, 16 speed, 18 radius. Back is slot 29.
 */
public class ParticleEditGui extends EditorMenu {

    // The icon at slot 2 * i edits KEYS[i]; KINDS[i] checks its chat value (the toggles need none).
    private static final String[] KEYS = {"enabled", "per-mob", "type", "max-offset-x", "min-offset-x", "max-offset-y", "min-offset-y", "amount", "speed", "radius"};
    /**
     * The null kinds at indexes 0 and 1 never reach ask, since slots 0 and 2 are handled first;
     * both arrays must keep draw's slot order.
     */
    private static final Kind[] KINDS = {null, null, Kind.EFFECT, Kind.DOUBLE, Kind.DOUBLE, Kind.DOUBLE, Kind.DOUBLE, Kind.INTEGER, Kind.DOUBLE, Kind.INTEGER};

    public ParticleEditGui(MainGui main, Player player) {
        super(player, main, "MoneyMobs Particle Editor", 36, false);
    }

    @Override
    protected void draw(Inventory inv) {
        ParticleEffectObject p = Main.getSettings().getParticle();
        inv.setItem(0, toggle(p.getEnabled(), "Particle"));
        inv.setItem(2, toggle(p.getPer(), "Per Mob Particle"));
        inv.setItem(4, value("Type", p.getType()));
        inv.setItem(6, value("Max Offset X", p.getMaxOffsetX()));
        inv.setItem(8, value("Min Offset X", p.getMinOffsetX()));
        inv.setItem(10, value("Max Offset Y", p.getMaxOffsetY()));
        inv.setItem(12, value("Min Offset Y", p.getMinOffsetY()));
        inv.setItem(14, value("Amount", p.getAmount()));
        inv.setItem(16, value("Speed", p.getSpeed()));
        inv.setItem(18, value("Radius", p.getRadius()));
    }

    @Override
    protected void click(int slot) {
        // Read once, to pass the current value of either toggle to flip.
        ParticleEffectObject p = Main.getSettings().getParticle();
        if (slot == 0) {
            flip("particle.enabled", p.getEnabled());
        } else if (slot == 2) {
            flip("particle.per-mob", p.getPer());
        } else if (slot % 2 == 0 && slot / 2 < KEYS.length) {
            String key = KEYS[slot / 2];
            ask("particle." + key, KINDS[slot / 2], "Type the new particle " + key + ".");
        }
    }
}
