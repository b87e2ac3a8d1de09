/*
 * Describes the drop that comes from a killed player. It has the same type, enabled, chance and
 * optional effect fields as a mob entry. Its Drop also carries a Settings object with four
 * options: take money from the dead player, a percent switch with its percent value, and whether
 * to drop when the killer is not a player. Which constructor is used decides the perParticle and
 * perSound flags, and any effect object that was not passed stays null. Everything is fixed at
 * construction.
 */
package me.venom.moneymobs.objects.Mobs;

import me.venom.moneymobs.objects.settings.ParticleEffectObject;
import me.venom.moneymobs.objects.settings.SoundEffectObject;

public class PlayerDrop {

	private String type;
	private boolean enabled;
	private int chance;
	private PlayerDrop.Drop drop;
	/**
	 * This is true only if a ParticleEffectObject was supplied, whatever that object's own enabled
	 * flag says. perSound follows the same rule for the sound object.
	 */
	private boolean perParticle;
	private boolean perSound;
	private ParticleEffectObject peo;
	private SoundEffectObject seo;

	/**
	 * Builds an entry with no effect objects. peo and seo stay null and both per flags are false.
	 */
	public PlayerDrop(String type, boolean enabled, int chance, PlayerDrop.Drop drop) {
		this.type = type;
		this.enabled = enabled;
		this.chance = chance;
		this.drop = drop;
		this.perParticle = false;
		this.perSound = false;
	}

	public PlayerDrop(String type, boolean enabled, int chance, PlayerDrop.Drop drop, ParticleEffectObject peo, SoundEffectObject seo) {
		this.type = type;
		this.enabled = enabled;
		this.chance = chance;
		this.drop = drop;
		this.peo = peo;
		this.seo = seo;
		this.perParticle = true;
		this.perSound = true;
	}

	public PlayerDrop(String type, boolean enabled, int chance, PlayerDrop.Drop drop, ParticleEffectObject peo) {
		this.type = type;
		this.enabled = enabled;
		this.chance = chance;
		this.drop = drop;
		this.peo = peo;
		this.perParticle = true;
		this.perSound = false;
	}

	public PlayerDrop(String type, boolean enabled, int chance, PlayerDrop.Drop drop, SoundEffectObject seo) {
		this.type = type;
		this.enabled = enabled;
		this.chance = chance;
		this.drop = drop;
		this.seo = seo;
		this.perParticle = false;
		this.perSound = true;
	}

	public String getMobType() {
		return type;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public int getChance() {
		return chance;
	}

	public PlayerDrop.Drop getDrop() {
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
	 * Unlike the Block and Mob drops, this one needs a Settings object at construction.
	 * getSettings returns exactly that object, so null passed in comes back as null.
	 */
	public static class Drop {
		private double min;
		private double max;
		private Settings settings;

		public Drop(double min, double max, Settings settings) {
			this.min = min;
			this.max = max;
			this.settings = settings;
		}

		public double getMin() {
			return min;
		}

		public double getMax() {
			return max;
		}

        public Settings getSettings() {
		    return settings;
        }

		/**
		 * Four switches that apply to player drops, all stored as given.
		 */
		public static class Settings {
	        private boolean takeFromDead;
	        private boolean percentEnabled;
	        /**
	         * Read through getTakePercent, not through a getter named after the field. The int is
	         * kept without a range check, so any value passed is returned as is.
	         */
	        private int percent;
	        private boolean dropIfKillerNotPlayer;

	        public Settings(boolean takeFromDead, boolean percentEnabled, int percent, boolean dropIfKillerNotPlayer) {
	            this.takeFromDead = takeFromDead;
	            this.percentEnabled = percentEnabled;
	            this.percent = percent;
	            this.dropIfKillerNotPlayer = dropIfKillerNotPlayer;
	        }

	        public boolean getTakeFromDead() {
	            return takeFromDead;
	        }

	        public boolean getPercentEnabled() {
	            return percentEnabled;
	        }

	        public int getTakePercent() {
	            return percent;
	        }

	        public boolean getDropIfKillerNotPlayer() {
	            return dropIfKillerNotPlayer;
	        }
		}

	}

}
