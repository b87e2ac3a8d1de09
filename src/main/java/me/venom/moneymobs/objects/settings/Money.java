package me.venom.moneymobs.objects.settings;

import org.bukkit.Material;

/**
 * Money drop item settings: one fixed item, or low, medium and high items chosen by the medium
 * range.
 */
public class Money {
    private String moneyString;
    private boolean DifEnabled;
    private short MaDa;
    private short HiDa;
    private short LoDa;
    private double MeMin;
    private double MeMax;

    private Material MeMat;
    private Material LoMat;
    private Material HiMat;

    private Material MoneyMat;
    private short MoneyDa;

    public Money(String moneyString, boolean difEnabled, Material lowMaterial, short lowData, double mediumMin, double mediumMax, Material mediumMaterial, short mediumData, Material highMaterial, short highData) {
        this.moneyString = moneyString;
        this.DifEnabled = difEnabled;
        this.MeMin = mediumMin;
        this.MeMax = mediumMax;
        this.MeMat = mediumMaterial;
        this.LoMat = lowMaterial;
        this.HiMat = highMaterial;

        // With difEnabled true, moneyString is never parsed, MoneyMat stays null and MoneyDa keeps
        // its default 0.
        if (!difEnabled) {
            this.MoneyDa = 0;

            // "MATERIAL:data" or just "MATERIAL"
            if (moneyString.contains(":")) {
                // Material.valueOf throws IllegalArgumentException for an unknown name, and
                // Short.valueOf throws NumberFormatException for a non-number, so a bad
                // moneyString stops construction. Text after a second colon is ignored.
                this.MoneyMat = Material.valueOf(moneyString.split(":")[0]);
                this.MoneyDa = Short.valueOf(moneyString.split(":")[1]);
            } else {
                this.MoneyMat = Material.valueOf(moneyString);
            }
        }

        // The level data values are kept even when difEnabled is false.
        this.MaDa = mediumData;
        this.LoDa = lowData;
        this.HiDa = highData;
    }

    public String getMoneyString() {
        return moneyString;
    }

    public boolean getDifferentLvlEnabled() {
        return DifEnabled;
    }

    public short getMediuimData() {
        return MaDa;
    }

    public short getHighData() {
        return HiDa;
    }

    public short getLowData() {
        return LoDa;
    }

    public double getMediumMin() {
        return MeMin;
    }

    public double getMediumMax() {
        return MeMax;
    }

    public Material getLowMat() {
        return LoMat;
    }

    public Material getMedMat() {
        return MeMat;
    }

    public Material getHighMat() {
        return HiMat;
    }

    public Material getMoneyMat() {
        return MoneyMat;
    }

    public short getMoneyData() {
        return MoneyDa;
    }
}
