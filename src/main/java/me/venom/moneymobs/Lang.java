package me.venom.moneymobs;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Messages from lang.yml. Each constant's key is its name in lower case with dashes, e.g.
 * MONEY_NAME is money-name. Placeholders such as %money% are replaced by the callers.
 */
public enum Lang {
    MONEY_NAME,
    PICKUP_MONEY,
    PICKUP_NEGATIVE_MONEY,
    PLAYER_DROP,
    NO_PERMISSION,
    PLAYERS_ONLY,
    NOT_A_NUMBER,
    USAGE,
    BOOSTER_STARTED;

    private static YamlConfiguration lang;

    /**
     * Main calls this on enable and on reload.
     */
    public static void load(File file) {
        lang = YamlConfiguration.loadConfiguration(file);
    }

    public String getPath() {
        return name().toLowerCase().replace('_', '-');
    }

    @Override
    public String toString() {
        return ChatColor.translateAlternateColorCodes('&', lang.getString(getPath()));
    }
}
