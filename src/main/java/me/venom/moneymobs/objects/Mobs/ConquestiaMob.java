/*
 * Holds one mob type's level-scaling settings, fixed at construction: a multiplier per level, the
 * level at which it starts, and an enabled flag.
 */
package me.venom.moneymobs.objects.Mobs;

public class ConquestiaMob {

    private double multiPerLevel;
    private int startAtLevel;
    private boolean enabled;

    public ConquestiaMob(double multiPerLevel, int startAtLevel, boolean enabled) {
        this.multiPerLevel = multiPerLevel;
        this.startAtLevel = startAtLevel;
        this.enabled = enabled;
    }

    public double getMultiPerLevel() {
        return multiPerLevel;
    }

    public int getStartAtLevel() {
        return startAtLevel;
    }

    public boolean isEnabled() {
        return enabled;
    }


}
