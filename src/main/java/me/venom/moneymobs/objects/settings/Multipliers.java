/*
 * Holds a global enabled switch and a string-keyed map of double multipliers, kept as passed.
 */
package me.venom.moneymobs.objects.settings;

import java.util.HashMap;

public class Multipliers {

    private boolean enabled;
    private HashMap<String, Double> multipliers;

    public Multipliers(boolean enabled, HashMap<String, Double> multipliers) {
        this.enabled = enabled;
        this.multipliers = multipliers;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public HashMap<String, Double> getMultipliers() {
        return multipliers;
    }
}
