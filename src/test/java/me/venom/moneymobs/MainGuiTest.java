/*
 * Drives the main editor as an op: each toggle slot must flip one key in config.yml or mobs.yml
 * and reload the settings. The worlds and regions slots take a name by chat, and the money menu
 * asks for a material by chat and refuses an invalid one. The asserts check the file, the reloaded
 * object and the next kill.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import me.venom.moneymobs.objects.settings.Settings;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class MainGuiTest extends ServerTest {

    private static YamlConfiguration yaml(String file) {
        return YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), file));
    }

    @BeforeEach
    public void openEditor() {
        run("join Steve op");
        run("cmd Steve moneymobs");
    }

    @Test
    public void eachToggleWritesItsKeyAndReloads() {
        // Each row holds a slot, the file it writes and the key it flips.
        String[][] toggles = {{"4", "mobs.yml", "mob-arena-drops-enabled"}, {"8", "config.yml", "send-messages"},
            {"10", "config.yml", "hopper-pickup-money"}, {"12", "config.yml", "whole-integer"},
            {"14", "config.yml", "use-permissions"}, {"30", "config.yml", "enable-worldguard"},
            {"34", "config.yml", "shift-for-money"}, {"36", "config.yml", "drop-negative-money"},
            {"40", "config.yml", "multiply-ground-money"}};
        for (String[] t : toggles) {
            // The file is reread before every click, so each toggle is compared with its own
            // earlier value.
            boolean before = yaml(t[1]).getBoolean(t[2]);
            run("click Steve " + t[0]);
            assertEquals(!before, yaml(t[1]).getBoolean(t[2]), t[2]);
        }
        Settings s = Main.getSettings();
        assertTrue(Main.getMobUtils().getMobs().getMobArenaDropsEnabled());
        // After one click each, the expected values are the opposites of the starting file values,
        // in the same order as the toggle table.
        assertEquals(Arrays.asList(false, true, true, true, true, true, false, true), Arrays.asList(s.getSendMessages(),
                s.getHopperPickupMoney(), s.getWholeIntegerEnabled(), s.getUsePermissionsEnabled(), s.getEnableWorldguard(),
                s.getMustShift(), s.getDropNegativeMoney(), s.getMultiplyGround()));
    }

    @Test
    public void worldsAndRegionsTakeANameByChat() {
        run("click Steve 24");
        // Chatting an enabled world's name removes it; with the list empty, a kill drops no item.
        assertTrue(run("chat Steve world").contains("[Steve inventory] MoneyMobs Editor"));
        assertEquals(Collections.emptyList(), yaml("config.yml").getStringList("enabled-worlds"));
        assertTrue(Main.getSettings().getEnabledWorlds().isEmpty());
        assertFalse(kill("Steve", "ZOMBIE").contains("item "));

        run("click Steve 26");
        run("chat Steve spawn");
        assertEquals(Collections.singletonList("spawn"), yaml("config.yml").getStringList("disabled-regions"));
        assertEquals(Collections.singletonList("spawn"), Main.getSettings().getDisabledRegions());
    }

    @Test
    public void moneyMaterialIsAskedFromTheMoneyMenu() {
        run("click Steve 6");
        run("click Steve 0");
        assertTrue(run("chat Steve NOPE").contains("[Steve] Please enter a valid material."));
        // Lower-case input is accepted and stored upper-case as DIAMOND.
        assertTrue(run("chat Steve diamond").contains("[Steve inventory] MoneyMobs Editor"));
        assertEquals("DIAMOND", yaml("config.yml").getString("money-material"));
        assertEquals(Material.DIAMOND, Main.getSettings().getMoney().getMoneyMat());
        assertTrue(kill("Steve", "ZOMBIE").contains("' DIAMOND at"));
    }
}
