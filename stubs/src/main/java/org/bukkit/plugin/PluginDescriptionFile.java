// Stand-in for the Bukkit API: plugin.yml (name, version, main, description, commands, permissions).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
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
    private String description;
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
        name = String.valueOf(map.get("name"));
        version = String.valueOf(map.get("version"));
        main = String.valueOf(map.get("main"));
        description = map.get("description") == null ? null : map.get("description").toString();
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

    @SuppressWarnings("unchecked")
    private static Permission permission(String name, Object data) {
        PermissionDefault def = null;
        Map<String, Boolean> children = new LinkedHashMap<String, Boolean>();
        if (data instanceof Map) {
            Map<Object, Object> d = (Map<Object, Object>) data;
            if (d.get("default") != null) {
                def = PermissionDefault.getByName(String.valueOf(d.get("default")));
            }
            if (d.get("children") instanceof Map) {
                for (Map.Entry<Object, Object> c : ((Map<Object, Object>) d.get("children")).entrySet()) {
                    children.put(String.valueOf(c.getKey()), !Boolean.FALSE.equals(c.getValue()));
                }
            } else if (d.get("children") instanceof List) {
                for (Object c : (List<Object>) d.get("children")) {
                    children.put(String.valueOf(c), true);
                }
            }
        }
        return new Permission(name, def, children);
    }

    public String getName() { return name; }
    public String getVersion() { return version; }
    public String getMain() { return main; }
    public String getDescription() { return description; }
    public Map<String, Map<String, Object>> getCommands() { return commands; }
    public List<Permission> getPermissions() { return permissions; }

    public String getFullName() {
        return name + " v" + version;
    }
}
