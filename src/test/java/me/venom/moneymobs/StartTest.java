/*
 * Checks start-up and settings storage. Start-up must enable the plugin, write its five files
 * under plugins/MoneyMobs, hook a Vault economy and register mobs that already exist when it
 * reloads. A start without an economy must leave the plugin disabled. Values written through
 * config() and mobs() must reach disk and memory and survive a restart on the same folder.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.venom.moneymobs.listeners.MainListener;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.Host;

public class StartTest extends ServerTest {

    @Test
    public void startWritesFilesHooksEconomyAndRegistersExistingMobs() {
        assertTrue(Main.getPlugin().isEnabled());
        for (String name : new String[] {"config.yml", "mobs.yml", "blocks.yml", "conquestia.yml", "lang.yml"}) {
            assertTrue(new File(root, "plugins/MoneyMobs/" + name).isFile(), name);
        }
        assertNotNull(Main.economy);
        int id = spawn("ZOMBIE");
        // Removing the id first means only the reload's scan of existing entities can put it back.
        MainListener.killable.remove(id);
        run("reload");
        assertEquals("ZOMBIE", MainListener.killable.get(id));
    }

    @Test
    public void startWithoutEconomyDisables() {
        host.stop();
        // The other tests pass true where this passes false, and the test relies on that to start
        // without an economy. A separate folder keeps the first start's files out of the way.
        host = Host.start(version(), new File(root, "bare"), false);
        assertFalse(Main.getPlugin().isEnabled());
    }

    @Test
    public void settingsRoundTrip() {
        config("title.message", "&bGot %money%");
        mobs("mobs.ZOMBIE.max", 9.0);
        File folder = Main.getPlugin().getDataFolder();
        assertEquals("&bGot %money%", YamlConfiguration.loadConfiguration(new File(folder, "config.yml")).getString("title.message"));
        assertEquals(9.0, YamlConfiguration.loadConfiguration(new File(folder, "mobs.yml")).getDouble("mobs.ZOMBIE.max"));
        assertEquals("&bGot %money%", Main.getSettings().getMessage().getTitle().getMessage());
        assertEquals(9.0, Main.getMobUtils().getMobs().getMobs().get("ZOMBIE").getDrop().getMax());

        host.stop();
        // Restarting on the same root must read the saved files back into settings and mobs.
        host = Host.start(version(), root, true);
        assertEquals("&bGot %money%", Main.getSettings().getMessage().getTitle().getMessage());
        assertEquals(9.0, Main.getMobUtils().getMobs().getMobs().get("ZOMBIE").getDrop().getMax());
    }
}
