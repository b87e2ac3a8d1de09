/*
 * Looks up ConquestiaMob settings by mob type string in the map it was given.
 */
package me.venom.moneymobs.objects.Mobs;

import java.util.HashMap;

public class ConquestiaMobs {
    private HashMap<String, ConquestiaMob> values;

    public ConquestiaMobs(HashMap<String, ConquestiaMob> values) {
        this.values = values;
    }

    public HashMap<String, ConquestiaMob> getValues() {
        return values;
    }

    /**
     * Returns the int start level widened to double. This method, getMultiPerLevel and isEnabled
     * all call through values.get, which returns null for an unknown type, so they throw
     * NullPointerException; check hasMob first.
     */
    public double getStartLevel(String mobType) {
        return values.get(mobType).getStartAtLevel();
    }

    public double getMultiPerLevel(String mobType) {
        return values.get(mobType).getMultiPerLevel();
    }

    public boolean hasMob(String mobType) {
        return values.containsKey(mobType);
    }

    public boolean isEnabled(String mobType) {
        return values.get(mobType).isEnabled();
    }
}
