/*
 * Exercises the moneymobs command as an op and as a plain player: drop spawns money at the player,
 * the booster multiplies pickups, toggle opens a per-player menu, and no argument opens the
 * editor. Wrong permission, a non-number and the console each get their own message.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class CommandTest extends ServerTest {

    /**
     * Admin is an op and Steve is not, which the permission asserts rely on.
     */
    @BeforeEach
    public void joinPlayers() {
        run("join Admin op");
        run("join Steve");
    }

    @Test
    public void dropPutsMoneyBelowThePlayer() {
        String out = run("cmd Admin moneymobs drop 5");
        // The item appears one block under the position of the player issuing the command.
        assertTrue(out.contains("'$5' GOLD_NUGGET at world 0 62 0"), out);
        run("touch Admin " + itemId(out));
        assertEquals(5.0, balance("Admin"));
    }

    @Test
    public void mistakesGetMessages() {
        assertTrue(run("cmd Steve moneymobs drop 5").contains("[Steve] You do not have permission to do that."));
        assertTrue(run("cmd Admin moneymobs drop five").contains("[Admin] five is not a number."));
        assertTrue(run("cmd console moneymobs drop 5").contains("[console] Only players can use this command."));
        // None of the failed commands left an item in the world.
        assertEquals(-1, itemId(run("items")));
    }

    @Test
    public void boosterMultipliesPickups() {
        String out = run("cmd Admin moneymobs booster 2 5");
        assertTrue(out.contains("[Admin] Started a 2x money booster for 5 minutes."), out);
        // With the zombie worth 3, the 2x booster pays 6 at pickup.
        mobMoney("ZOMBIE", 3);
        run("touch Steve " + itemId(kill("Steve", "ZOMBIE")));
        assertEquals(6.0, balance("Steve"));
    }

    @Test
    public void toggleTurnsPickupMessagesOff() {
        assertTrue(run("cmd Steve moneymobs toggle").contains("[Steve inventory] MoneyMobs Toggles\n  4: Pickup Messages Enabled"));
        assertTrue(run("click Steve 4").contains("  4: Pickup Messages Disabled"));
        run("close Steve");
        // Turning the pickup message off removes only the chat line; the subtitle still shows and
        // the money is still paid.
        String out = run("touch Steve " + itemId(kill("Steve", "ZOMBIE")));
        assertFalse(out.contains("[Steve] You picked up"), out);
        assertTrue(out.contains("[Steve subtitle] You picked up"), out);
        assertTrue(balance("Steve") > 0);
    }

    @Test
    public void noArgumentOpensEditorForAdmins() {
        assertTrue(run("cmd Admin moneymobs").contains("[Admin inventory] MoneyMobs Editor\n  0: Mobs"));
        assertTrue(run("cmd Steve moneymobs").contains("[Steve] You do not have permission to do that."));
    }
}
