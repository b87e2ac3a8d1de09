/*
 * Checks how optional plugins change kill drops, turning each one on with a plugin line.
 * WorldGuard regions listed as disabled block drops, MythicMobs and MobArena mobs drop nothing
 * unless arena drops are enabled, and ConquestiaMobs levels raise the amount. The last test
 * confirms all hook flags stay off without the plugins.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.venom.moneymobs.listeners.MobArenaListener;

import org.junit.jupiter.api.Test;

public class HooksTest extends ServerTest {

    /** Spawns a mob with the console line, lets Steve kill it; returns the output of the kill. */
    private String killSpawned(String line) {
        // The regex takes the entity id from the spawn output.
        int id = lastId(run(line), "spawned \\w+ id=(\\d+)");
        // Steve damages the mob before the kill so that he is credited as the killer.
        run("hit Steve " + id + " 100");
        return run("kill " + id + " Steve");
    }

    @Test
    public void killInDisabledRegionDropsNothing() {
        run("plugin WorldGuard");
        config("enable-worldguard", true);
        config("disabled-regions", Arrays.asList("arena"));
        run("join Steve");
        // arena covers the first spawn point at 0 64 0, and town covers the second at 50 64 50.
        run("region arena world -10 0 -10 10 100 10");
        run("region town world 40 0 40 60 100 60");
        assertEquals(-1, itemId(killSpawned("spawn ZOMBIE world 0 64 0")));
        assertTrue(itemId(killSpawned("spawn ZOMBIE world 50 64 50")) > 0);
    }

    @Test
    public void mythicMobDropsNothing() {
        run("plugin MythicMobs");
        run("join Steve");
        assertEquals(-1, itemId(killSpawned("mythic ZOMBIE")));
        // Only the mythic spawn is refused; a plain zombie spawned with the CUSTOM reason still
        // drops.
        assertTrue(itemId(killSpawned("spawn ZOMBIE CUSTOM")) > 0);
    }

    @Test
    public void arenaMobDropsOnlyWithArenaDropsEnabled() {
        run("plugin MobArena");
        run("join Steve op");
        assertEquals(-1, itemId(killSpawned("arenamob ZOMBIE")));
        assertTrue(itemId(killSpawned("spawn ZOMBIE")) > 0);
        run("cmd Steve moneymobs");
        // Slot 4 of the main editor flips mob-arena-drops-enabled, after which arena mobs drop
        // money.
        assertTrue(run("click Steve 4").contains("4: Drop in MobArena Enabled"));
        assertTrue(itemId(killSpawned("arenamob ZOMBIE")) > 0);
    }

    @Test
    public void leveledMobMoneyIsMultipliedByLevel() {
        run("plugin ConquestiaMobs");
        mobs("mobs.ZOMBIE.min", 2.0);
        mobs("mobs.ZOMBIE.max", 2.0);
        run("join Steve");
        int id = spawn("ZOMBIE");
        // The level 5 zombie turns the $2 drop into $3, while an unleveled zombie stays at $2.
        run("level " + id + " 5");
        run("hit Steve " + id + " 100");
        assertTrue(run("kill " + id + " Steve").contains("'$3' GOLD_NUGGET"));
        assertTrue(killSpawned("spawn ZOMBIE").contains("'$2' GOLD_NUGGET"));
    }

    @Test
    public void withoutHookPluginsFlagsAreOffAndKillsDrop() {
        config("enable-worldguard", true);
        // With no hook plugin loaded, every flag stays false, so enabling worldguard in the config
        // does not stop drops.
        assertFalse(Main.wg || Main.mm || Main.ma || Main.cq);
        run("join Steve");
        assertTrue(itemId(killSpawned("spawn ZOMBIE")) > 0);
    }
}
