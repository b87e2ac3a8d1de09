/*
 * Plugin entry point. On enable it copies any missing default files out of the jar, builds the
 * settings, mob, block and ConquestiaMobs helpers from the data folder, detects the optional
 * plugins, hooks Vault's economy, and registers the listeners and the command. The helpers sit in
 * static fields, so other classes reach them through the static getters. reload rebuilds them all
 * and then passes the new mob utils and settings to MainListener. If no economy provider is
 * registered, the plugin disables itself before any listener or command is registered.
 */
package me.venom.moneymobs;

import java.io.File;

import me.venom.moneymobs.commands.MoneyMobsCommand;
import me.venom.moneymobs.listeners.BlockBreakListener;
import me.venom.moneymobs.listeners.MainListener;
import me.venom.moneymobs.listeners.MobArenaListener;
import me.venom.moneymobs.objects.settings.Settings;
import me.venom.moneymobs.utils.BlockUtils;
import me.venom.moneymobs.utils.ConquestiaUtils;
import me.venom.moneymobs.utils.MobUtils;
import me.venom.moneymobs.utils.SettingsUtils;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Default files copied from the jar on enable; a file already in the data folder is left as it
     * is, so edits survive restarts.
     */
    private static final String[] FILES = {"config.yml", "mobs.yml", "blocks.yml", "conquestia.yml", "lang.yml"};

    /**
     * Set first in onEnable, because loadFiles reads the data folder through it.
     */
    private static Main plugin;
    private static SettingsUtils settingsUtils;
    private static Settings settings;
    private static MobUtils mobUtils;
    private static BlockUtils blockUtils;
    private static ConquestiaUtils cqUtils;

    /**
     * Stays null until onEnable finds a Vault provider.
     */
    public static Economy economy;
    /**
     * Set on enable when WorldGuard, MythicMobs, MobArena or ConquestiaMobs is loaded.
     */
    public static boolean wg;
    public static boolean mm;
    public static boolean ma;
    public static boolean cq;

    @Override
    public void onEnable() {
        // This must come before loadFiles, which calls plugin.getDataFolder().
        plugin = this;

        // The defaults from the jar, only where the file is missing
        for (String name : FILES) {
            if (!new File(getDataFolder(), name).exists()) {
                saveResource(name, false);
            }
        }
        // This runs before the economy check, so the files are read even when the plugin then
        // disables itself.
        loadFiles();

        PluginManager pm = getServer().getPluginManager();
        wg = pm.getPlugin("WorldGuard") != null;
        mm = pm.getPlugin("MythicMobs") != null;
        ma = pm.getPlugin("MobArena") != null;
        cq = pm.getPlugin("ConquestiaMobs") != null;

        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        // The return skips registering listeners, the command and the existing mobs, so nothing
        // else runs without an economy.
        if (rsp == null) {
            getLogger().severe("No economy found through Vault, disabling MoneyMobs.");
            pm.disablePlugin(this);
            return;
        }
        economy = rsp.getProvider();
        getLogger().info("Hooked into economy " + economy.getName() + ".");

        pm.registerEvents(new MainListener(), this);
        pm.registerEvents(new BlockBreakListener(), this);
        // MobArenaListener is registered only when MobArena was found above.
        if (ma) {
            pm.registerEvents(new MobArenaListener(), this);
        }
        // Bukkit's getCommand returns null for a command not declared in plugin.yml, so
        // "moneymobs" must be declared there.
        getCommand("moneymobs").setExecutor(new MoneyMobsCommand());

        // Mobs that were there before the plugin; putIn skips worlds that are not enabled
        for (World world : getServer().getWorlds()) {
            for (Entity entity : world.getEntities()) {
                MainListener.putIn(entity);
            }
        }
    }

    /**
     * settingsUtils must be built before settings, which comes from it. Each call creates new
     * helper objects, so references taken earlier still point at the old ones.
     */
    private static void loadFiles() {
        File folder = plugin.getDataFolder();
        settingsUtils = new SettingsUtils(folder);
        settings = settingsUtils.getSettings();
        mobUtils = new MobUtils(folder);
        blockUtils = new BlockUtils(folder);
        cqUtils = new ConquestiaUtils(folder);
        Lang.load(new File(folder, "lang.yml"));
    }

    /**
     * Re-reads every settings file and hands the new mob utils and settings to MainListener.
     */
    public static void reload() {
        // loadFiles must finish first so MainListener receives the newly built instances rather
        // than the previous ones.
        loadFiles();
        MainListener.setUtils(mobUtils, settings);
    }

    public static Main getPlugin() {
        return plugin;
    }

    /**
     * This is the Settings from the last loadFiles. Fetch it again after a reload instead of
     * keeping it.
     */
    public static Settings getSettings() {
        return settings;
    }

    public static SettingsUtils getSettingsUtils() {
        return settingsUtils;
    }

    public static MobUtils getMobUtils() {
        return mobUtils;
    }

    public static BlockUtils getBlockUtils() {
        return blockUtils;
    }

    public static ConquestiaUtils getCqUtils() {
        return cqUtils;
    }
}
