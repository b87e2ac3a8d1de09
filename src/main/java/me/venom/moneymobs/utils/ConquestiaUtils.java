package me.venom.moneymobs.utils;

import java.io.File;
import java.util.HashMap;

import me.venom.moneymobs.objects.Mobs.ConquestiaMob;
import me.venom.moneymobs.objects.Mobs.ConquestiaMobs;

/**
 * conquestia.yml as a ConquestiaMobs object, one top-level entry per mob type.
 */
public class ConquestiaUtils extends ConfigUtils {

    private ConquestiaMobs cqMobs;

    public ConquestiaUtils(File dataFolder) {
        super(dataFolder, "conquestia.yml");

        HashMap<String, ConquestiaMob> values = new HashMap<String, ConquestiaMob>();
        for (String type : config.getKeys(false)) {
            // The editor writes the start level as a double; getInt truncates it
            values.put(type, new ConquestiaMob(config.getDouble(type + ".multiplier-per-level"),
                    config.getInt(type + ".start-multiplier-at-level"), config.getBoolean(type + ".enabled")));
        }
        this.cqMobs = new ConquestiaMobs(values);
    }

    public ConquestiaMobs getCqMobs() {
        return cqMobs;
    }
}
