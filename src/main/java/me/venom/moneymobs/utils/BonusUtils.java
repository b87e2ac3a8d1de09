package me.venom.moneymobs.utils;

import org.bukkit.plugin.Plugin;

/**
 * The kill bonuses under bonuses.<name> in config.yml (Unarmed, Rider, Sniper, LongRangeSniper),
 * read when built.
 */
public class BonusUtils extends ConfigUtils {

    public BonusUtils(Plugin plugin) {
        super(plugin.getDataFolder(), "config.yml");
    }

    public boolean bonusEnabled(String name) {
        return config.getBoolean("bonuses." + name + ".enabled");
    }

    public double getMultiplier(String name) {
        return config.getDouble("bonuses." + name + ".multiplier");
    }
}
