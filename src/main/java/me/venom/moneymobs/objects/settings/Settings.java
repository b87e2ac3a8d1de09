/*
 * Collects the plugin-wide options in one object. It holds the Money item settings, several on/off
 * switches, the default particle and sound effects, a separate pickup sound, the title Message,
 * world and region name lists, a WorldGuard switch and the Multipliers. All of these are assigned
 * once in the constructor and returned as is, so the lists and nested objects are shared with
 * whoever built this object.
 */
package me.venom.moneymobs.objects.settings;

import java.util.List;

public class Settings {

    private Money money;
    private boolean sendMessages;
    private boolean hopperPickupMoney;
    private boolean wholeInteger;
    private boolean usePermissions;
    private ParticleEffectObject peo;
    private SoundEffectObject seo;
    /**
     * This is a second SoundEffectObject, kept separate from seo, and getPickupSound returns it.
     */
    private SoundEffectObject pickupSound;
    private Message message;
    private List<String> enabledWorlds;
    private List<String> disabledRegions;
    private boolean enableWorldguard;
    private Multipliers multipliers;
    private boolean mustShift;
    private boolean dropNegative;
    private boolean multiplyGround;

    /**
     * The multipliers argument comes before enableWorldguard, which is not the order of the
     * fields. Seven boolean arguments are matched by position, so a swap still compiles and sets
     * the wrong option.
     */
    public Settings(Money money, boolean sendMessages, boolean hopperPickupMoney, boolean wholeInteger, boolean usePermissions, ParticleEffectObject peo, SoundEffectObject seo, SoundEffectObject pickupSound, Message message, List<String> enabledWorlds, List<String> disabledRegions, Multipliers multipliers, boolean enableWorldguard, boolean mustShift, boolean dropNegative, boolean multiplyGround) {
        this.money = money;
        this.sendMessages = sendMessages;
        this.hopperPickupMoney = hopperPickupMoney;
        this.wholeInteger = wholeInteger;
        this.usePermissions = usePermissions;
        this.peo = peo;
        this.seo = seo;
        this.pickupSound = pickupSound;
        this.message = message;
        this.enabledWorlds = enabledWorlds;
        this.disabledRegions = disabledRegions;
        this.enableWorldguard = enableWorldguard;
        this.multipliers = multipliers;
        this.mustShift = mustShift;
        this.dropNegative = dropNegative;
        this.multiplyGround = multiplyGround;
    }

    /**
     * Reads the field through this, which gives the same result as the other getters that read
     * their fields without it.
     */
    public boolean getMultiplyGround() {
        return this.multiplyGround;
    }

    public boolean getDropNegativeMoney() {
        return dropNegative;
    }

    public boolean getMustShift() {
        return mustShift;
    }

    public Money getMoney() {
        return money;
    }

    public boolean getSendMessages() {
        return sendMessages;
    }

    public boolean getHopperPickupMoney() {
        return hopperPickupMoney;
    }

    public boolean getWholeIntegerEnabled() {
        return wholeInteger;
    }

    public boolean getUsePermissionsEnabled() {
        return usePermissions;
    }

    public ParticleEffectObject getParticle() {
        return peo;
    }

    public SoundEffectObject getSound() {
        return seo;
    }

    public SoundEffectObject getPickupSound() {
        return pickupSound;
    }

    public Message getMessage() {
        return message;
    }

    public List<String> getEnabledWorlds() {
        return enabledWorlds;
    }

    public List<String> getDisabledRegions() {
        return disabledRegions;
    }

    public boolean getEnableWorldguard() {
        return enableWorldguard;
    }

    public Multipliers getMultipliers() {
        return multipliers;
    }

}
