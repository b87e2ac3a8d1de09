package me.venom.moneymobs.listeners;

import com.conquestia.mobs.ConquestiaMobs;

import org.bukkit.entity.Entity;

/**
 * ConquestiaMobs hook. Only called when the ConquestiaMobs plugin is present.
 */
public class ConquestiaListener {

    public static boolean isConquestiaMob(final Entity entity) {
        return ConquestiaMobs.getInstance().isLeveled(entity);
    }

    public static int getMobLevel(final Entity entity) {
        return ConquestiaMobs.getInstance().getLevel(entity);
    }
}
