/*
 * Holds one sound effect definition: a Sound, a volume and a pitch as doubles, an enabled flag and
 * a per flag. Every value is fixed at construction.
 */
package me.venom.moneymobs.objects.settings;

import org.bukkit.Sound;

public class SoundEffectObject {

	private Sound sound;
	private double volume;
	private double pitch;
	private boolean enabled;
	private boolean per;

	/**
	 * The enabled and per arguments come before sound, volume and pitch. Both are booleans, so
	 * passing them in the wrong order still compiles.
	 */
	public SoundEffectObject(boolean enabled, boolean per, Sound sound, double volume, double pitch) {
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
		this.enabled = enabled;
		this.per = per;
	}

	public boolean getPer() {
		return per;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public Sound getSound() {
		return sound;
	}

	public double getVolume() {
		return volume;
	}

	public double getPitch() {
		return pitch;
	}

}
