/*
 * Checks block money end to end through console lines sent by run: breaking a block drops a priced
 * item, touching it pays or is refused by permissions, and multipliers apply either at the drop or
 * at pickup. The block editor menus are also driven by clicks and chat, and the results are
 * checked in a freshly loaded blocks.yml and in later breaks.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

public class BlockMoneyTest extends ServerTest {

    /**
     * Loads the file from disk each time, so the asserts see what the editor actually wrote rather
     * than cached values.
     */
    private YamlConfiguration blocksFile() {
        return YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "blocks.yml"));
    }

    /** Opens the blocks menu from the command, then the editor of its first block, Stone; returns that click's output. */
    private String openStone() {
        // Slot 2 of the main editor opens the block list.
        run("cmd Steve moneymobs");
        run("click Steve 2");
        String out = run("click Steve 0");
        assertTrue(out.contains("[Steve inventory] MoneyMobs Block Editor"));
        return out;
    }

    @Test
    public void enabledBlockDropsMoneyPaidUnderItsType() {
        // Setting min and max to the same value makes the dropped amount exactly 2.5.
        Main.getBlockUtils().setValue("blocks.STONE.min", 2.5);
        Main.getBlockUtils().setValue("blocks.STONE.max", 2.5);
        config("use-permissions", true);
        // With use-permissions on, the reason permission alone is not enough: the first touch pays
        // nothing and leaves the item, until moneymobs.mob.stone is granted.
        run("join Steve perm moneymobs.reason.*");
        String out = run("break Steve STONE");
        int item = itemId(out);
        assertTrue(out.contains("item " + item + " '$2.5' GOLD_NUGGET"));
        run("touch Steve " + item);
        assertEquals(0, balance("Steve"), 0.001);
        run("perm Steve moneymobs.mob.stone");
        assertTrue(run("touch Steve " + item).contains("[Steve] You picked up $2.5"));
        assertEquals(2.5, balance("Steve"), 0.001);
    }

    @Test
    public void breakerMultiplierAppliesAtDropWithMultiplyGroundElseAtPickup() {
        // Worked numbers: the vip multiplier turns the $2 drop into $3 on the ground, and with
        // multiply-ground-money off the ground shows $2 but pickup still pays 3, so the balance
        // goes from 3 to 6.
        Main.getBlockUtils().setValue("blocks.STONE.min", 2.0);
        Main.getBlockUtils().setValue("blocks.STONE.max", 2.0);
        Main.getSettingsUtils().setValue("multipliers.enabled", true);
        config("multiply-ground-money", true);
        run("join Alex perm moneymobs.multiplier.vip");
        String out = run("break Alex STONE 1 64 1");
        assertTrue(out.contains("'$3' GOLD_NUGGET"), out);
        run("touch Alex " + itemId(out));
        assertEquals(3.0, balance("Alex"));

        config("multiply-ground-money", false);
        out = run("break Alex STONE 1 64 1");
        assertTrue(out.contains("'$2' GOLD_NUGGET"), out);
        run("touch Alex " + itemId(out));
        assertEquals(6.0, balance("Alex"));
    }

    @Test
    public void pagingThenClosingLeavesNoListenerBehind() {
        run("join Steve op");
        run("cmd Steve moneymobs");
        run("click Steve 2");
        run("click Steve 53");
        run("close Steve");
        String out = openStone();
        // Splitting with limit -1 keeps trailing pieces, so pieces minus one counts the headers;
        // exactly one means no listener left by paging opened the editor a second time.
        assertEquals(1, out.split("inventory] MoneyMobs Block Editor", -1).length - 1, out);
    }

    @Test
    public void fewBlocksMakeOnePageWithoutNext() {
        List<String> types = Main.getBlockUtils().getBlockTypes();
        // Every block but the first is removed and the plugin reloaded, so the menu is rebuilt
        // from Stone alone.
        for (String type : types.subList(1, types.size())) {
            Main.getBlockUtils().setValue("blocks." + type, null);
        }
        Main.reload();
        run("join Steve op");
        run("cmd Steve moneymobs");
        String out = run("click Steve 2");
        assertTrue(out.contains("  0: Stone") && !out.contains("Next"), out);
    }

    @Test
    public void editorChangesBlockEntriesOnBothPages() {
        run("join Steve op");
        openStone();
        // Slot 1 toggles enabled; a disabled block drops no item, so itemId gives -1.
        assertTrue(run("click Steve 1").contains("1: Disabled"));
        assertFalse(blocksFile().getBoolean("blocks.STONE.enabled"));
        assertEquals(-1, itemId(run("break Steve STONE")));

        // Slot 11 goes back to the list, 53 pages forward and 0 opens the first block there,
        // EMERALD_ORE.
        assertTrue(run("click Steve 11").contains("[Steve inventory] MoneyMobs Blocks Editor"));
        run("click Steve 53");
        run("click Steve 0");
        run("click Steve 5");
        assertTrue(run("chat Steve 3").contains("Changed min money of EMERALD_ORE to 3.0!"));
        run("click Steve 7");
        run("chat Steve 3");
        assertTrue(run("break Steve EMERALD_ORE").contains("'$3' GOLD_NUGGET"));
        // A chance of 0 means the next break drops nothing, while enabled stays true.
        run("click Steve 3");
        run("chat Steve 0");
        assertEquals(-1, itemId(run("break Steve EMERALD_ORE")));
        YamlConfiguration f = blocksFile();
        assertEquals(0, f.getInt("blocks.EMERALD_ORE.chance"));
        assertEquals(3.0, f.getDouble("blocks.EMERALD_ORE.min"), 0);
        assertEquals(3.0, f.getDouble("blocks.EMERALD_ORE.max"), 0);
        assertTrue(f.getBoolean("blocks.EMERALD_ORE.enabled"));
    }
}
