package me.venom.moneymobs.boosters;

/**
 * A money multiplier for pickups that lasts until end (System.currentTimeMillis() time).
 */
public class Booster {
    private double multiplier;
    private long end;

    public Booster(double multiplier, long end) {
        this.multiplier = multiplier;
        this.end = end;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public long getEnd() {
        return end;
    }
}
