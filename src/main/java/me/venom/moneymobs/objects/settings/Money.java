/*
 * Holds the money item settings. One mode uses a single material parsed from moneyString. The
 * other, set by difEnabled, uses low, medium and high materials, each with a short data value,
 * plus a medium min/max range. The constructor parses the string only in the single-material mode,
 * and every field is read-only after that.
 */
package me.venom.moneymobs.objects.settings;

import org.bukkit.Material;

public class Money {
    private String moneyString;
    private boolean difEnabled;
    private short mediumData;
    private short highData;
    private short lowData;
    private double mediumMin;
    private double mediumMax;

    private Material mediumMaterial;
    private Material lowMaterial;
    private Material highMaterial;

    private Material moneyMaterial;
    private short moneyData;

    /**
     * The arguments run low, medium range, medium, high, which is not the order of the fields. The
     * three data shorts are assigned after the parsing block, and every argument is stored
     * whichever mode is set.
     */
    public Money(String moneyString, boolean difEnabled, Material lowMaterial, short lowData, double mediumMin, double mediumMax, Material mediumMaterial, short mediumData, Material highMaterial, short highData) {
        this.moneyString = moneyString;
        this.difEnabled = difEnabled;
        this.mediumMin = mediumMin;
        this.mediumMax = mediumMax;
        this.mediumMaterial = mediumMaterial;
        this.lowMaterial = lowMaterial;
        this.highMaterial = highMaterial;

        // With difEnabled true, moneyString is never parsed, moneyMaterial stays null and
        // moneyData keeps its default 0.
        if (!difEnabled) {
            this.moneyData = 0;

            // "MATERIAL:data" or just "MATERIAL"
            if (moneyString.contains(":")) {
                // For "GOLD_INGOT:2", split gives ["GOLD_INGOT", "2"], so the material is
                // GOLD_INGOT and the data is 2. Parts after a second colon are ignored. An unknown
                // name makes Material.valueOf throw IllegalArgumentException.
                this.moneyMaterial = Material.valueOf(moneyString.split(":")[0]);
                // A non-numeric part, or one outside the short range, throws
                // NumberFormatException. A string that ends in ":" throws
                // ArrayIndexOutOfBoundsException, because split drops the trailing empty part.
                this.moneyData = Short.valueOf(moneyString.split(":")[1]);
            } else {
                this.moneyMaterial = Material.valueOf(moneyString);
            }
        }

        this.mediumData = mediumData;
        this.lowData = lowData;
        this.highData = highData;
    }

    public String getMoneyString() {
        return moneyString;
    }

    public boolean getDifferentLvlEnabled() {
        return difEnabled;
    }

    public short getMediumData() {
        return mediumData;
    }

    public short getHighData() {
        return highData;
    }

    public short getLowData() {
        return lowData;
    }

    public double getMediumMin() {
        return mediumMin;
    }

    public double getMediumMax() {
        return mediumMax;
    }

    public Material getLowMat() {
        return lowMaterial;
    }

    public Material getMedMat() {
        return mediumMaterial;
    }

    public Material getHighMat() {
        return highMaterial;
    }

    public Material getMoneyMat() {
        return moneyMaterial;
    }

    public short getMoneyData() {
        return moneyData;
    }
}
