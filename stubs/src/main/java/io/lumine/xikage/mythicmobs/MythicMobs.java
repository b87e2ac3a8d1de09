// Stand-in for MythicMobs 4: the plugin and its API helper.
package io.lumine.xikage.mythicmobs;

import io.lumine.xikage.mythicmobs.api.bukkit.BukkitAPIHelper;
import org.bukkit.plugin.java.JavaPlugin;

public class MythicMobs extends JavaPlugin {
    private static MythicMobs inst;
    private final BukkitAPIHelper apiHelper = new BukkitAPIHelper();

    public MythicMobs() {
        inst = this;
    }

    public static MythicMobs inst() {
        return inst;
    }

    public BukkitAPIHelper getAPIHelper() {
        return apiHelper;
    }
}
