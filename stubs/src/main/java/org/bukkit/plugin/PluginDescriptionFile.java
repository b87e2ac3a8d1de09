// Stand-in for the Bukkit API: plugin.yml (name, version, main, commands, permissions).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();
    private final List<Permission> permissions = new ArrayList<Permission>();

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
        main = mainClass;
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = (Map<String, Object>) new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        // A missing name, version or main becomes the text "null" here; Bukkit throws
        // InvalidDescriptionException instead.
        name = String.valueOf(map.get("name"));
        version = String.valueOf(map.get("version"));
        main = String.valueOf(map.get("main"));
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) map.get("commands")).entrySet()) {
                Map<String, Object> details = new LinkedHashMap<String, Object>();
                if (e.getValue() instanceof Map) {
                    for (Map.Entry<Object, Object> d : ((Map<Object, Object>) e.getValue()).entrySet()) {
                        details.put(String.valueOf(d.getKey()), d.getValue());
                    }
                }
                commands.put(String.valueOf(e.getKey()), details);
            }
        }
        if (map.get("permissions") instanceof Map) {
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) map.get("permissions")).entrySet()) {
                permissions.add(permission(String.valueOf(e.getKey()), e.getValue()));
            }
        }
    }

    private static Permission permission(String name, Object data) {
        Object def = data instanceof Map ? ((Map<?, ?>) data).get("default") : null;
        // An unknown default falls back to OP in this stub; Bukkit rejects it with an exception.
        return new Permission(name, def == null ? null : PermissionDefault.getByName(String.valueOf(def)));
    }

    public String getName() { return name; }
    public String getMain() { return main; }
    public Map<String, Map<String, Object>> getCommands() { return commands; }
    public List<Permission> getPermissions() { return permissions; }

    public String getFullName() {
        return name + " v" + version;
    }
}
