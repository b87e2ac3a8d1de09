/*
 * Turns mobs.yml into one Mobs object in a single pass inside the constructor, working on the
 * config loaded by the ConfigUtils superclass. Spawn reasons are read from the spawn-reasons
 * section into Spawns, every entry under mobs becomes a Mob through getMob, and the PLAYER entry
 * is read a second time through getPlayerDrop, so it exists both in the mob map and as the
 * separate player drop. The spawn-reasons and mobs sections must exist, because their keys are
 * iterated without a null check.
 */
package me.venom.moneymobs.utils;

import java.io.File;
import java.util.HashMap;

import me.venom.moneymobs.objects.Mobs.Mob;
import me.venom.moneymobs.objects.Mobs.Mobs;
import me.venom.moneymobs.objects.Mobs.PlayerDrop;
import me.venom.moneymobs.objects.Mobs.Spawns;

import org.bukkit.configuration.ConfigurationSection;

/**
 * mobs.yml as a Mobs object. The PLAYER entry is both a mob and the player drop.
 */
public class MobUtils extends ConfigUtils {

    /**
     * Built once in the constructor; later edits to mobs.yml are seen only when a new MobUtils is
     * created.
     */
    private Mobs mobs;

    public MobUtils(File dataFolder) {
        super(dataFolder, "mobs.yml");

        // Keyed by the reason name exactly as written in the file; a missing enabled or chance key
        // reads as false or 0 under Bukkit's defaults.
        HashMap<String, Spawns.Spawn> spawns = new HashMap<String, Spawns.Spawn>();
        ConfigurationSection reasons = config.getConfigurationSection("spawn-reasons");
        for (String reason : reasons.getKeys(false)) {
            spawns.put(reason, new Spawns.Spawn(reason, reasons.getBoolean(reason + ".enabled"), reasons.getInt(reason + ".chance")));
        }

        HashMap<String, Mob> mobMap = new HashMap<String, Mob>();
        ConfigurationSection section = config.getConfigurationSection("mobs");
        // getKeys(false) gives only the direct children of mobs, so PLAYER lands in mobMap like
        // any other type.
        for (String type : section.getKeys(false)) {
            mobMap.put(type, getMob(type, section.getConfigurationSection(type)));
        }

        // mobs.PLAYER must be present, since getPlayerDrop reads from the returned section without
        // checking it for null.
        this.mobs = new Mobs(config.getBoolean("mob-arena-drops-enabled"), config.getBoolean("percent-needed-enabled"),
                config.getInt("percent-needed"), mobMap, getPlayerDrop(section.getConfigurationSection("PLAYER")), new Spawns(spawns));
    }

    // The constructor used depends on which effect sections the entry has
    private static Mob getMob(String type, ConfigurationSection s) {
        // Missing min or max keys read as 0.0, which gives a drop of nothing.
        Mob.Drop drop = new Mob.Drop(s.getDouble("min"), s.getDouble("max"));
        ConfigurationSection particle = s.getConfigurationSection("particle");
        ConfigurationSection sound = s.getConfigurationSection("sound");
        // Each branch passes only the effects whose section exists, so an entry with just a sound
        // section gets the sound-only constructor.
        if (particle != null && sound != null) {
            return new Mob(type, s.getBoolean("enabled"), s.getInt("chance"), drop, getParticle(particle), getSound(sound));
        } else if (particle != null) {
            return new Mob(type, s.getBoolean("enabled"), s.getInt("chance"), drop, getParticle(particle));
        } else if (sound != null) {
            return new Mob(type, s.getBoolean("enabled"), s.getInt("chance"), drop, getSound(sound));
        }
        return new Mob(type, s.getBoolean("enabled"), s.getInt("chance"), drop);
    }

    /**
     * Mirrors getMob and adds the settings for taking money from the dead player; the name is
     * always PLAYER, whatever key the section came from.
     */
    private static PlayerDrop getPlayerDrop(ConfigurationSection s) {
        PlayerDrop.Drop.Settings settings = new PlayerDrop.Drop.Settings(s.getBoolean("take-from-dead"), s.getBoolean("take-percent-enabled"),
                s.getInt("take-percent"), s.getBoolean("drop-if-killer-not-player"));
        PlayerDrop.Drop drop = new PlayerDrop.Drop(s.getDouble("min"), s.getDouble("max"), settings);
        ConfigurationSection particle = s.getConfigurationSection("particle");
        ConfigurationSection sound = s.getConfigurationSection("sound");
        if (particle != null && sound != null) {
            return new PlayerDrop("PLAYER", s.getBoolean("enabled"), s.getInt("chance"), drop, getParticle(particle), getSound(sound));
        } else if (particle != null) {
            return new PlayerDrop("PLAYER", s.getBoolean("enabled"), s.getInt("chance"), drop, getParticle(particle));
        } else if (sound != null) {
            return new PlayerDrop("PLAYER", s.getBoolean("enabled"), s.getInt("chance"), drop, getSound(sound));
        }
        return new PlayerDrop("PLAYER", s.getBoolean("enabled"), s.getInt("chance"), drop);
    }

    public Mobs getMobs() {
        return mobs;
    }
}
