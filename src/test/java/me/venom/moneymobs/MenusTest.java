/*
 * Runs one parameterized test over a table of editor menus, each row giving where to click, what
 * to type and what must end up in the file and in the reloaded settings. Two further tests cover
 * the mob entry editor and changing or removing a permission multiplier. Every input goes in
 * through clicks and chat, and the asserts read the YAML file fresh from disk and the reloaded
 * objects.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** The editor menus MainGui opens: ask a value, refuse a wrong one, store and reload it, flip a toggle, Back. */
public class MenusTest extends ServerTest {

    private static YamlConfiguration yaml(String file) {
        return YamlConfiguration.loadConfiguration(new File(Main.getPlugin().getDataFolder(), file));
    }

    /**
     * Columns, in order: the menu title, its slot in the main editor, the slots clicked before
     * chatting, a rejected input (null skips that check), the accepted input, the file and key,
     * the expected stored value, how to read it back after reload, the text expected in the next
     * kill and pickup (a leading ! means it must be absent), the toggle slots and key, and the
     * Back slot.
     */
    private static Arguments row(String menu, int open, String ask, String bad, String good, String file, String key,
            Object stored, Supplier<Object> reloaded, String seen, String toggle, String toggleKey, int back) {
        return Arguments.of(menu, open, ask, bad, good, file, key, stored, reloaded, seen, toggle, toggleKey, back);
    }

    static Stream<Arguments> menus() {
        return Stream.of(
            row("Money Editor", 6, "4", "STONE:", "iron_ingot:2", "config.yml", "low-money-material", "IRON_INGOT:2",
                () -> Main.getSettings().getMoney().getLowMat() + ":" + Main.getSettings().getMoney().getLowData(),
                null, "2", "different-money-levels", 20),
            row("Particle Editor", 16, "4", "NOPE", "portal", "config.yml", "particle.type", "PORTAL",
                () -> Main.getSettings().getParticle().getType().name(), "particle PORTAL x10", "0", "particle.enabled", 29),
            row("Sound Editor", 18, "4", "NOPE", "block_note_bass", "config.yml", "sound.sound", "BLOCK_NOTE_BASS",
                () -> Main.getSettings().getSound().getSound().name(), "sound BLOCK_NOTE_BASS", "2", "sound.per-mob", 11),
            row("Pickup Sound Editor", 20, "2", "NOPE", "entity_player_levelup", "config.yml", "pickup-sound.sound",
                "ENTITY_PLAYER_LEVELUP", () -> Main.getSettings().getPickupSound().getSound().name(),
                "sound ENTITY_PLAYER_LEVELUP", "0", "pickup-sound.enabled", 11),
            row("Messages Editor", 22, "6", null, "&6Got %money%", "config.yml", "subtitle.message", "&6Got %money%",
                () -> Main.getSettings().getMessage().getSubtitle().getMessage(), "[Steve subtitle] Got ", "0", "title.enabled", 11),
            row("Multipliers Editor", 28, "2", "vip", "mvp 2", "config.yml", "multipliers.permissions.mvp", 2.0,
                () -> Main.getSettings().getMultipliers().getMultipliers().get("mvp"), null, "0", "multipliers.enabled", 47),
            row("Spawn Reasons", 32, "49 16", "x", "0", "mobs.yml", "spawn-reasons.NATURAL.chance", 0,
                () -> Main.getMobUtils().getMobs().getSpawns().getFromType("NATURAL").getChance(), "!item ", "49 16",
                "spawn-reasons.NATURAL.enabled", 47),
            row("Damage Percent", 38, "2", "half", "60", "mobs.yml", "percent-needed", 60,
                () -> Main.getMobUtils().getMobs().getPercentNeeded(), null, "0", "percent-needed-enabled", 11));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("menus")
    public void menuStoresAValueAndGoesBack(String menu, int open, String ask, String bad, String good, String file,
            String key, Object stored, Supplier<Object> reloaded, String seen, String toggle, String toggleKey, int back) {
        run("join Steve op");
        run("cmd Steve moneymobs");
        assertTrue(run("click Steve " + open).contains("[Steve inventory] MoneyMobs " + menu));
        for (String slot : ask.split(" ")) {
            run("click Steve " + slot);
        }
        if (bad != null) {
            assertTrue(run("chat Steve " + bad).contains("[Steve] Please enter a valid"));
        }
        assertTrue(run("chat Steve " + good).contains("[Steve inventory] MoneyMobs " + menu));
        // assertEquals on Objects uses equals, so the stored value's type matters: 2.0 must be a
        // Double, while 0 and 60 must be Integers.
        assertEquals(stored, yaml(file).get(key));
        assertEquals(stored, reloaded.get());

        if (seen != null) {
            String out = kill("Steve", "ZOMBIE");
            out += run("touch Steve " + itemId(out));
            // A seen value starting with ! asserts absence; otherwise the text must appear in the
            // kill or pickup output.
            assertEquals(!seen.startsWith("!"), out.contains(seen.replace("!", "")), out);
        }

        boolean before = yaml(file).getBoolean(toggleKey);
        for (String slot : toggle.split(" ")) {
            run("click Steve " + slot);
        }
        // The toggle key flips in the file, and Back must land on the main editor.
        assertEquals(!before, yaml(file).getBoolean(toggleKey));
        assertTrue(run("click Steve " + back).contains("[Steve inventory] MoneyMobs Editor"));
    }

    @Test
    public void mobEntryEditorChangesTheNextDrop() {
        run("join Steve op");
        run("cmd Steve moneymobs");
        // Slot 0 lists the mobs with PLAYER on the first page; 53 pages forward and 5 opens
        // ZOMBIE.
        assertTrue(run("click Steve 0").contains(": PLAYER"));
        run("click Steve 53");
        assertTrue(run("click Steve 5").contains("1: ZOMBIE Enabled"));
        run("click Steve 3");
        // The chance only accepts a whole number, and a chance of 0 stops the zombie from
        // dropping.
        assertTrue(run("chat Steve abc").contains("[Steve] Please enter a valid whole number."));
        run("chat Steve 0");
        assertEquals(0, yaml("mobs.yml").getInt("mobs.ZOMBIE.chance"));
        assertEquals(0, Main.getMobUtils().getMobs().getMobs().get("ZOMBIE").getChance());
        assertFalse(kill("Steve", "ZOMBIE").contains("item "));

        run("click Steve 1");
        assertFalse(Main.getMobUtils().getMobs().getMobs().get("ZOMBIE").getEnabled());
        // Slot 11 returns to the list page, and 47 returns to the main editor.
        assertTrue(run("click Steve 11").contains("5: ZOMBIE"));
        assertTrue(run("click Steve 47").contains("[Steve inventory] MoneyMobs Editor"));
    }

    @Test
    public void multiplierIsChangedAndRemoved() {
        run("join Steve op");
        run("cmd Steve moneymobs");
        run("click Steve 28");
        // Slot 9 is the vip entry; the chat reply takes a number or the word remove.
        run("click Steve 9");
        assertTrue(run("chat Steve lots").contains("[Steve] Please enter a valid number or 'remove'."));
        run("chat Steve 3");
        assertEquals(3.0, yaml("config.yml").getDouble("multipliers.permissions.vip"));
        assertEquals(3.0, Main.getSettings().getMultipliers().getMultipliers().get("vip"));
        run("click Steve 9");
        run("chat Steve remove");
        assertFalse(yaml("config.yml").contains("multipliers.permissions.vip"));
        // Removing vip leaves the map empty, so vip was the only permission multiplier.
        assertTrue(Main.getSettings().getMultipliers().getMultipliers().isEmpty());
    }
}
