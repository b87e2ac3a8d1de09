/*
 * Repeats one zombie kill and pickup on each older server version listed. Each start uses its own
 * folder under the temporary root and expects the same $2 GOLD_NUGGET, payout and subtitle as the
 * default v1_12_R1.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.Host;

public class VersionsTest extends ServerTest {

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1"})
    public void killAndPickup(String version) {
        // The default server from startServer is stopped before the versioned one starts.
        host.stop();
        host = Host.start(version, new File(root, version), true);
        run("join Steve");
        mobMoney("ZOMBIE", 2);
        String out = kill("Steve", "ZOMBIE");
        int item = itemId(out);
        assertTrue(out.contains("item " + item + " '$2' GOLD_NUGGET"), out);
        out = run("touch Steve " + item);
        assertEquals(2.0, balance("Steve"));
        assertTrue(out.contains("[Steve subtitle] You picked up $2"), out);
    }
}
