/*
 * Reads blocks.yml once in the constructor into Block objects keyed by type, plus the type keys in
 * file order. getBlock picks a Block constructor by which of the particle and sound subsections an
 * entry has, reading them with ConfigUtils' shared readers.
 */
package me.venom.moneymobs.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.venom.moneymobs.objects.Blocks.Block;
import me.venom.moneymobs.objects.Blocks.Blocks;

import org.bukkit.configuration.ConfigurationSection;

/**
 * blocks.yml as a Blocks object, plus the block keys in file order for the editor pages.
 */
public class BlockUtils extends ConfigUtils {

    private Blocks blocks;
    /**
     * A list, so the file's order survives; the HashMap below keeps none.
     */
    private List<String> blockTypes;

    public BlockUtils(File dataFolder) {
        super(dataFolder, "blocks.yml");

        // Expects a blocks section; getKeys(false) yields only its direct children, the type
        // names.
        ConfigurationSection section = config.getConfigurationSection("blocks");
        this.blockTypes = new ArrayList<String>(section.getKeys(false));
        HashMap<String, Block> map = new HashMap<String, Block>();
        for (String type : blockTypes) {
            map.put(type, getBlock(type, section.getConfigurationSection(type)));
        }
        this.blocks = new Blocks(map);
    }

    // The constructor used depends on which effect sections the entry has
    private static Block getBlock(String type, ConfigurationSection s) {
        // min and max are read as doubles and fall back to 0 when absent.
        Block.Drop drop = new Block.Drop(s.getDouble("min"), s.getDouble("max"));
        ConfigurationSection particle = s.getConfigurationSection("particle");
        ConfigurationSection sound = s.getConfigurationSection("sound");
        // Four cases: both sections, particle only, sound only, or neither.
        if (particle != null && sound != null) {
            return new Block(type, s.getBoolean("enabled"), s.getInt("chance"), drop, getParticle(particle), getSound(sound));
        } else if (particle != null) {
            return new Block(type, s.getBoolean("enabled"), s.getInt("chance"), drop, getParticle(particle));
        } else if (sound != null) {
            return new Block(type, s.getBoolean("enabled"), s.getInt("chance"), drop, getSound(sound));
        }
        return new Block(type, s.getBoolean("enabled"), s.getInt("chance"), drop);
    }

    public Blocks getBlocks() {
        return blocks;
    }

    public List<String> getBlockTypes() {
        return blockTypes;
    }
}
