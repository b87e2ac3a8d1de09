package me.venom.moneymobs.listeners;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.venom.moneymobs.Main;

import org.bukkit.Location;

/**
 * WorldGuard hook. Only called when the WorldGuard plugin is present.
 */
public class WorldguardMainListener {

    /**
     * True when loc lies in a region whose id is listed in disabled-regions.
     */
    public static boolean disabledRegion(final Location loc) {
        for (final ProtectedRegion region : WorldGuardPlugin.inst().getRegionContainer().createQuery().getApplicableRegions(loc)) {
            if (Main.getSettings().getDisabledRegions().contains(region.getId())) {
                return true;
            }
        }
        return false;
    }
}
