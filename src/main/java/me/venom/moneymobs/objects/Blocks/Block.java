/*
 * Holds one configured block entry: its type string, an enabled flag, an int drop chance, a
 * min/max amount range and, if given, its own particle and sound effect objects. The constructor
 * that is chosen sets the perParticle and perSound flags. Callers should check
 * getPerParticleEnabled or getPerSoundEnabled before they use getParticle or getSound, because an
 * effect object that was not passed stays null. Every value is fixed once the object is built, and
 * the class has only getters.
 */
package me.venom.moneymobs.objects.Blocks;

import me.venom.moneymobs.objects.settings.ParticleEffectObject;
import me.venom.moneymobs.objects.settings.SoundEffectObject;

public class Block {

    private String type;
    private boolean enabled;
    private int chance;
    private Block.Drop drop;
    /**
     * Set to true only by the constructors that take a ParticleEffectObject. It records that an
     * object was supplied; it does not reflect that object's own enabled flag. perSound works the
     * same way for the SoundEffectObject.
     */
    private boolean perParticle;
    private boolean perSound;
    private ParticleEffectObject peo;
    private SoundEffectObject seo;

    /**
     * No effect objects are supplied here, so peo and seo stay null and both per flags are false.
     */
    public Block(String type, boolean enabled, int chance, Block.Drop drop) {
        this.type = type;
        this.enabled = enabled;
        this.chance = chance;
        this.drop = drop;
        this.perParticle = false;
        this.perSound = false;
    }

    public Block(String type, boolean enabled, int chance, Block.Drop drop, ParticleEffectObject peo, SoundEffectObject seo) {
        this.type = type;
        this.enabled = enabled;
        this.chance = chance;
        this.drop = drop;
        this.peo = peo;
        this.seo = seo;
        this.perParticle = true;
        this.perSound = true;
    }

    public Block(String type, boolean enabled, int chance, Block.Drop drop, ParticleEffectObject peo) {
        this.type = type;
        this.enabled = enabled;
        this.chance = chance;
        this.drop = drop;
        this.peo = peo;
        this.perParticle = true;
        this.perSound = false;
    }

    public Block(String type, boolean enabled, int chance, Block.Drop drop, SoundEffectObject seo) {
        this.type = type;
        this.enabled = enabled;
        this.chance = chance;
        this.drop = drop;
        this.seo = seo;
        this.perParticle = false;
        this.perSound = true;
    }

    public String getType() {
        return type;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getChance() {
        return chance;
    }

    public Block.Drop getDrop() {
        return drop;
    }

    public boolean getPerParticleEnabled() {
        return perParticle;
    }

    public boolean getPerSoundEnabled() {
        return perSound;
    }

    public ParticleEffectObject getParticle() {
        return peo;
    }

    public SoundEffectObject getSound() {
        return seo;
    }


    /**
     * Holds the amount range for this block's drop, with min and max stored exactly as passed.
     */
    public static class Drop {
        private double min;
        private double max;

        public Drop(double min, double max) {
            this.min = min;
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }
    }

}
