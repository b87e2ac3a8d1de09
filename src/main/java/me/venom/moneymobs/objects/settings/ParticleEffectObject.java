/*
 * Holds one particle effect definition: an Effect type, min and max offsets on x and y, an amount,
 * int id and data values, a speed, an int radius, an enabled flag and a per flag. All of them are
 * set once in the constructor and read through getters.
 */
package me.venom.moneymobs.objects.settings;

import org.bukkit.Effect;

public class ParticleEffectObject {
    private Effect type;
    private double maxoffsetx;
    private double minoffsetx;
    private double maxoffsety;
    private double minoffsety;
    private int amount;
    /**
     * id and data are kept as plain ints exactly as passed, and nothing here turns them into other
     * types.
     */
    private int id;
    private int data;
    private double speed;
    private int radius;
    private boolean enabled;
    private boolean per;

    /**
     * For each axis the max offset comes before the min, and enabled comes first while per comes
     * last. Eight numeric values sit side by side here, so arguments that are swapped still
     * compile.
     */
    public ParticleEffectObject(boolean enabled, Effect type, double maxoffsetx, double minoffsetx, double maxoffsety, double minoffsety, int amount, int id, int data, double speed, int radius, boolean per) {
        this.enabled = enabled;
        this.type = type;
        this.maxoffsetx = maxoffsetx;
        this.minoffsetx = minoffsetx;
        this.maxoffsety = maxoffsety;
        this.minoffsety = minoffsety;
        this.amount = amount;
        this.id = id;
        this.data = data;
        this.speed = speed;
        this.radius = radius;
        this.per = per;
    }

    public boolean getPer() {
        return per;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Effect getType() {
        return type;
    }

    public double getMaxOffsetX() {
        return maxoffsetx;
    }

    public double getMinOffsetX() {
        return minoffsetx;
    }

    public double getMaxOffsetY() {
        return maxoffsety;
    }

    public double getMinOffsetY() {
        return minoffsety;
    }

    public int getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public int getData() {
        return data;
    }

    public double getSpeed() {
        return speed;
    }

    public int getRadius() {
        return radius;
    }
}
