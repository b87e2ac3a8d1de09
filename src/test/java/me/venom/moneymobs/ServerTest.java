package me.venom.moneymobs;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.venom.moneymobs.boosters.Boosters;
import me.venom.moneymobs.gui.toggles.TogglesMobsGui;
import me.venom.moneymobs.listeners.MainListener;
import me.venom.moneymobs.listeners.MobArenaListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/**
 * Starts the stand-in server with the plugin from the classpath for each test and drives it with
 * console lines, as the README's start command does.
 */
public abstract class ServerTest {

    @TempDir
    public File root;
    protected Host host;

    protected String version() {
        return "v1_12_R1";
    }

    protected String[] hooks() {
        return new String[0];
    }

    @BeforeEach
    public void startServer() {
        host = Host.start(version(), root, true, hooks());
    }

    @AfterEach
    public void stopServer() {
        host.stop();
        Boosters.getActiveBoosters().clear();
        TogglesMobsGui.sendMessages.clear();
        // Entity ids start again on each server, so the listener's id maps must not carry over
        MainListener.worth.clear();
        MainListener.killable.clear();
        MainListener.reasons.clear();
        MainListener.damage.clear();
        MainListener.health.clear();
        MobArenaListener.mobs.clear();
    }

    protected String run(String line) {
        return host.run(line);
    }

    /** Writes a settings value the way the editor does, then reloads. */
    protected void config(String key, Object value) {
        Main.getSettingsUtils().setValue(key, value);
        Main.reload();
    }

    protected void mobs(String key, Object value) {
        Main.getMobUtils().setValue(key, value);
        Main.reload();
    }

    /** Makes the mob (a mobs.yml key) always drop exactly amount. */
    protected void mobMoney(String mob, double amount) {
        Main.getMobUtils().setValue("mobs." + mob + ".min", amount);
        mobs("mobs." + mob + ".max", amount);
    }

    /** The id in the last line of out that matches regex with one number group, or -1. */
    protected static int lastId(String out, String regex) {
        Matcher m = Pattern.compile(regex).matcher(out);
        int id = -1;
        while (m.find()) {
            id = Integer.parseInt(m.group(1));
        }
        return id;
    }

    protected static int itemId(String out) {
        return lastId(out, "item (\\d+) '");
    }

    protected int spawn(String args) {
        return lastId(run("spawn " + args), "spawned \\w+ id=(\\d+)");
    }

    /** Spawns a mob, lets the player hurt it and kill it; returns the output of the kill. */
    protected String kill(String player, String mob) {
        int id = spawn(mob);
        run("hit " + player + " " + id + " 100");
        return run("kill " + id + " " + player);
    }

    protected double balance(String player) {
        return Main.economy.getBalance(host.server().getPlayer(player));
    }
}
