/*
 * Reads config.yml into one Settings object when the class is built, combining the money
 * materials, title messages, permission multipliers and the many boolean switches. Each level
 * material is written as a name with an optional data value after a colon, which is split here and
 * parsed by getData. The particle and sound sections go to the inherited getParticle and getSound
 * helpers.
 */
package me.venom.moneymobs.utils;

import java.io.File;
import java.util.HashMap;

import me.venom.moneymobs.objects.settings.Message;
import me.venom.moneymobs.objects.settings.Money;
import me.venom.moneymobs.objects.settings.Multipliers;
import me.venom.moneymobs.objects.settings.Settings;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

/**
 * config.yml as a Settings object.
 */
public class SettingsUtils extends ConfigUtils {

    private Settings settings;

    public SettingsUtils(File dataFolder) {
        super(dataFolder, "config.yml");

        // The level materials are "MATERIAL:data"
        String[] low = config.getString("low-money-material").split(":");
        // Material.valueOf throws IllegalArgumentException for an unknown name, and a missing key
        // gives a null string, which fails at split.
        String[] medium = config.getString("medium-money-material").split(":");
        String[] high = config.getString("high-money-material").split(":");
        Money money = new Money(config.getString("money-material"), config.getBoolean("different-money-levels"),
                Material.valueOf(low[0]), getData(low), config.getDouble("medium-money-min"), config.getDouble("medium-money-max"),
                Material.valueOf(medium[0]), getData(medium), Material.valueOf(high[0]), getData(high));

        // Title and subtitle each carry their own enabled flag and message.
        Message message = new Message(new Message.Title(config.getBoolean("title.enabled"), config.getString("title.message")),
                new Message.Title(config.getBoolean("subtitle.enabled"), config.getString("subtitle.message")));

        HashMap<String, Double> values = new HashMap<String, Double>();
        ConfigurationSection perms = config.getConfigurationSection("multipliers.permissions");
        // The permissions section is optional; without it the multiplier map is empty.
        if (perms != null) {
            for (String name : perms.getKeys(false)) {
                values.put(name, perms.getDouble(name));
            }
        }
        Multipliers multipliers = new Multipliers(config.getBoolean("multipliers.enabled"), values);

        // The arguments are positional, so a new setting must go into the same slot the Settings
        // constructor expects.
        this.settings = new Settings(money, config.getBoolean("send-messages"), config.getBoolean("hopper-pickup-money"),
                config.getBoolean("whole-integer"), config.getBoolean("use-permissions"),
                getParticle(config.getConfigurationSection("particle")), getSound(config.getConfigurationSection("sound")),
                getSound(config.getConfigurationSection("pickup-sound")), message,
                config.getStringList("enabled-worlds"), config.getStringList("disabled-regions"), multipliers,
                config.getBoolean("enable-worldguard"), config.getBoolean("shift-for-money"),
                config.getBoolean("drop-negative-money"), config.getBoolean("multiply-ground-money"));
    }

    // Data value after the colon, 0 without one
    private static short getData(String[] parts) {
        // String.split drops trailing empty strings, so "STONE:" yields one part and data 0, while
        // "IRON_INGOT:2" yields data 2.
        if (parts.length > 1) {
            // Short.valueOf throws NumberFormatException for text or for values beyond 32767.
            return Short.valueOf(parts[1]);
        }
        return 0;
    }

    public Settings getSettings() {
        return settings;
    }
}
