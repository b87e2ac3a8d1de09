// Stand-in for the Bukkit API: a YAML configuration backed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {
    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setIndent(2);
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        LoaderOptions loader = new LoaderOptions();
        // As on Bukkit: settings files may share sections through aliases
        loader.setMaxAliasesForCollections(Integer.MAX_VALUE);
        return new Yaml(new SafeConstructor(loader), new Representer(options), options, loader);
    }

    @Override
    public String saveToString() {
        // Header comments are neither read nor written here, while Bukkit keeps the leading #
        // lines as the header and writes them back ahead of the dump.
        String dump = yaml().dump(toMap());
        return dump.equals("{}\n") ? "" : dump;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object input;
        try {
            input = yaml().load(contents);
        } catch (RuntimeException e) {
            throw new InvalidConfigurationException(e);
        }
        map.clear();
        if (input == null) {
            return;
        }
        if (!(input instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) input).entrySet()) {
            if (e.getValue() instanceof Map) {
                createSection(String.valueOf(e.getKey()), (Map<?, ?>) e.getValue());
            } else {
                set(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    /** An empty configuration when the file is missing; unreadable files are reported and give an empty one. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ignored) {
            // missing file: empty configuration
        } catch (Exception ex) {
            System.err.println("Cannot load " + file + ": " + ex);
        }
        return config;
    }
}
