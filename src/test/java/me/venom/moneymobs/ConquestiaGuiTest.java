/*
 * Runs the server with the ConquestiaMobs hook and walks the Conquestia part of the editor: paging
 * the mob list, editing one entry's enabled flag, multiplier per level and start level, and
 * checking both conquestia.yml and the reloaded ConquestiaMobs. It also restarts on an older
 * server version to check a single-page list, and reads spawn-egg NBT to confirm each icon carries
 * its entity id.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.venom.moneymobs.NBT.NBTUtils;
import me.venom.moneymobs.objects.Mobs.ConquestiaMobs;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

public class ConquestiaGuiTest extends ServerTest {

    @Override
    protected String[] hooks() {
        return new String[] {"ConquestiaMobs"};
    }

    @BeforeEach
    public void openConquestia() {
        run("join Steve op");
        run("cmd Steve moneymobs");
    }

    private static String entityId(ItemStack icon) {
        // Reads the id from the EntityTag compound of an NMS copy; it expects the icon to carry a
        // tag.
        return CraftItemStack.asNMSCopy(icon).getTag().getCompound("EntityTag").getString("id");
    }

    @Test
    public void pagesAndItemEditorEditConquestiaYml() {
        // Slot 42 opens the list, 53 pages forward, 51 pages back, and slot 2 of the first page
        // opens the CAVE_SPIDER editor.
        assertTrue(run("click Steve 42").contains("  53: Next"));
        assertTrue(run("click Steve 53").contains("  2: Zombie Villager"));
        assertTrue(run("click Steve 51").contains("  0: Bat"));
        assertTrue(run("click Steve 2").contains("  2: Enabled"));
        run("click Steve 2");
        run("click Steve 4");
        // Non-numeric chat is refused, and the prompt stays open for the next reply.
        assertTrue(run("chat Steve x").contains("[Steve] Please enter a valid double."));
        run("chat Steve 0.5");
        run("click Steve 6");
        run("chat Steve 3");

        YamlConfiguration file = YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), "conquestia.yml"));
        assertFalse(file.getBoolean("CAVE_SPIDER.enabled"));
        assertEquals(0.5, file.getDouble("CAVE_SPIDER.multiplier-per-level"));
        assertEquals(3, file.getInt("CAVE_SPIDER.start-multiplier-at-level"));
        ConquestiaMobs cq = Main.getCqUtils().getCqMobs();
        assertFalse(cq.isEnabled("CAVE_SPIDER"));
        assertEquals(0.5, cq.getMultiPerLevel("CAVE_SPIDER"));
        // The start level is written to the file as an int, 3, but is read back as a double, 3.0.
        assertEquals(3.0, cq.getStartLevel("CAVE_SPIDER"));

        assertTrue(run("click Steve 11").contains("  0: Bat"));
        assertTrue(run("click Steve 47").contains("[Steve inventory] MoneyMobs Editor"));
    }

    @Test
    public void emptySlotDoesNothingAndPagingThenClosingLeavesNoListenerBehind() {
        run("click Steve 42");
        run("click Steve 53");
        // A click on an empty slot produces no output at all.
        assertEquals("", run("click Steve 10"));
        run("close Steve");
        run("cmd Steve moneymobs");
        run("click Steve 42");
        String out = run("click Steve 0");
        // Exactly one inventory header means the menu opened once, with no listener left behind by
        // the earlier paging.
        assertEquals(1, out.split("inventory]", -1).length - 1, out);
    }

    @Test
    public void singlePageHasNoNext() {
        host.stop();
        // Restarts on the v1_10_R1 server, where the whole list ends at slot 42 and needs no Next
        // button.
        host = Host.start("v1_10_R1", new File(root, "v1_10_R1"), true, hooks());
        openConquestia();
        String out = run("click Steve 42");
        assertTrue(out.contains("  42: Zombie Villager") && !out.contains("Next"), out);
        assertEquals("", run("click Steve 53"));
    }

    @Test
    public void iconsCarryTheirEntityIdAndLeaveTheEggAlone() {
        run("click Steve 42");
        Inventory page = host.server().getPlayer("Steve").getOpenInventory().getTopInventory();
        assertEquals("Bat", entityId(page.getItem(0)));
        assertEquals("CaveSpider", entityId(page.getItem(2)));

        ItemStack egg = new ItemStack(Material.MONSTER_EGG, 1);
        ItemStack zombie = NBTUtils.addSpawnEggNBT(egg, "Zombie", "Giant");
        assertEquals("Zombie", entityId(zombie));
        // addSpawnEggNBT returns a tagged item, and the egg passed in still equals a plain egg.
        assertEquals(new ItemStack(Material.MONSTER_EGG, 1), egg);
    }
}
