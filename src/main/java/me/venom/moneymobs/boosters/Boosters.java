package me.venom.moneymobs.boosters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The running boosters. They are kept in memory only, so a restart ends them.
 */
public class Boosters {
    private static List<Booster> activeBoosters = new ArrayList<Booster>();

    public static List<Booster> getActiveBoosters() {
        return activeBoosters;
    }

    public static void addBooster(Booster booster) {
        activeBoosters.add(booster);
    }

    /**
     * Drops the boosters whose end has passed.
     */
    public static void checkBoosters() {
        Iterator<Booster> it = activeBoosters.iterator();
        while (it.hasNext()) {
            if (it.next().getEnd() <= System.currentTimeMillis()) {
                it.remove();
            }
        }
    }
}
