package me.venom.moneymobs.utils;

import java.io.File;
import java.io.IOException;

import me.venom.moneymobs.objects.settings.ParticleEffectObject;
import me.venom.moneymobs.objects.settings.SoundEffectObject;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One settings file of the data folder, read once when built. The subclasses turn it into their
 * objects; Main.reload() builds new ones to pick up changes.
 */
public abstract class ConfigUtils {

    protected File file;
    protected YamlConfiguration config;

    public ConfigUtils(File dataFolder, String name) {
        this.file = new File(dataFolder, name);
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Sets a dotted path such as "particle.type" (null removes it) and saves the file. The objects
     * built from it change only after Main.reload().
     */
    public void setValue(String key, Object value) {
        config.set(key, value);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A particle section with the keys of config.yml's particle. per-mob is false when absent.
     */
    public static ParticleEffectObject getParticle(ConfigurationSection s) {
        return new ParticleEffectObject(s.getBoolean("enabled"), Effect.valueOf(s.getString("type")),
                s.getDouble("max-offset-x"), s.getDouble("min-offset-x"), s.getDouble("max-offset-y"), s.getDouble("min-offset-y"),
                s.getInt("amount"), s.getInt("id"), s.getInt("data"), s.getDouble("speed"), s.getInt("radius"), s.getBoolean("per-mob"));
    }

    /**
     * A sound section with the keys of config.yml's sound. per-mob is false when absent.
     */
    public static SoundEffectObject getSound(ConfigurationSection s) {
        return new SoundEffectObject(s.getBoolean("enabled"), s.getBoolean("per-mob"), Sound.valueOf(s.getString("sound")),
                s.getDouble("volume"), s.getDouble("pitch"));
    }
}
