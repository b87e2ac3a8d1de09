/*
 * Groups the mob settings: an arena-drop switch, a percent-needed switch with its int value, the
 * Mob map keyed by type, one PlayerDrop entry and the Spawns table. All are set once and read
 * through getters.
 */
package me.venom.moneymobs.objects.Mobs;

import java.util.HashMap;

public class Mobs {
    private boolean mobArenaDropsEnabled;
    private boolean percentNeededEnabled;
    private int percentNeeded;
    private Spawns spawns;
    private HashMap<String, Mob> mobs;
    private PlayerDrop pd;
    /**
     * The spawns argument comes last, although it is assigned before mobs. Arguments match by
     * position, so keep this order when calling.
     */
    public Mobs(boolean mobArenaDropsEnabled, boolean percentNeededEnabled, int percentNeeded, HashMap<String, Mob> mobs, PlayerDrop pd, Spawns spawns) {
        this.mobArenaDropsEnabled = mobArenaDropsEnabled;
        this.percentNeededEnabled = percentNeededEnabled;
        this.percentNeeded = percentNeeded;
        this.spawns = spawns;
        this.mobs = mobs;
        this.pd = pd;
    }

    public boolean getMobArenaDropsEnabled() {
        return mobArenaDropsEnabled;
    }

    public boolean getPercentNeededEnabled() {
        return percentNeededEnabled;
    }

    public int getPercentNeeded() {
        return percentNeeded;
    }

    public HashMap<String, Mob> getMobs() {
        return mobs;
    }

    public PlayerDrop getPlayerDrop() {
        return pd;
    }

    public Spawns getSpawns() {
        return spawns;
    }
}
