package me.venom.moneymobs.listeners;

import io.lumine.xikage.mythicmobs.MythicMobs;

import org.bukkit.entity.Entity;

/**
 * MythicMobs hook. Only called when the MythicMobs plugin is present.
 */
public class MythicListener {

    public static boolean isMythicMob(final Entity entity) {
        return MythicMobs.inst().getAPIHelper().isMythicMob(entity);
    }
}
