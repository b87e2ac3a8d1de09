/*
 * Checks what a kill pays and drops, against the server that ServerTest starts for each test. Each
 * test writes mobs.yml or config.yml values through the ServerTest helpers, which also reload the
 * plugin. It then drives joins, hits and kills as console lines. Finally it checks the output,
 * MainListener's static maps (keyed by entity id) and Vault balances.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.venom.moneymobs.listeners.MainListener;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class MobMoneyTest extends ServerTest {

    @BeforeEach
    public void joinSteve() {
        run("join Steve");
    }

    @Test
    public void killDropsNamedMoneyItemWithSoundAndParticles() {
        // Setting min and max to the same value makes the drop exactly 3, so the worth can be
        // asserted.
        mobMoney("ZOMBIE", 3);
        String out = kill("Steve", "ZOMBIE");
        int item = itemId(out);
        // A drop appears as "item <id> '<name>' <material>"; the quoted name is the amount the
        // item is worth.
        assertTrue(out.contains("item " + item + " '$3' GOLD_NUGGET"), out);
        assertTrue(out.contains("sound ENTITY_ITEM_PICKUP"), out);
        assertTrue(out.contains("particle HAPPY_VILLAGER x10"), out);
        // worth maps the dropped item's entity id to the amount that a later pickup pays.
        assertEquals(3.0, MainListener.worth.get(item));
    }

    @Test
    public void arrowKillOfVariantUsesVariantKeyAndLevelMaterial() {
        // With different-money-levels on, the material follows the amount: $50 is expected as
        // GOLD_INGOT, where $3 with the setting off gave GOLD_NUGGET.
        config("different-money-levels", true);
        // The spawn is the SKELETON:WITHER variant, yet the amount is set under WITHER_SKELETON,
        // so the variant must be looked up by its own key.
        mobMoney("WITHER_SKELETON", 50);
        int id = spawn("SKELETON:WITHER");
        run("hit Steve " + id + " 100 arrow");
        String out = run("kill " + id + " Steve");
        assertTrue(out.contains("'$50' GOLD_INGOT"), out);
    }

    @Test
    public void playerKilledByPlayerDropsMoneyTakenFromHim() {
        run("join Alex");
        run("give Steve 10");
        mobMoney("PLAYER", 4);
        // Alex hits Steve first, so Alex is the recorded damager when Steve dies.
        run("hit Alex " + host.server().getPlayer("Steve").getEntityId() + " 5");
        String out = run("killplayer Steve Alex");
        assertTrue(out.contains("[Steve] You dropped $4 when Alex killed you."), out);
        // Trace: Steve had 10 and dropped 4, leaving 6; Alex gains those 4 only by touching the
        // item.
        assertEquals(6.0, balance("Steve"));
        run("touch Alex " + itemId(out));
        assertEquals(4.0, balance("Alex"));
    }

    @Test
    public void playerKilledBySomethingElseDropsPercentOfBalance() {
        run("join Alex");
        run("give Steve 20");
        // setValue alone does not reload; the mobs() call two lines down reloads once for all
        // three values.
        Main.getMobUtils().setValue("mobs.PLAYER.drop-if-killer-not-player", true);
        Main.getMobUtils().setValue("mobs.PLAYER.take-percent-enabled", true);
        mobs("mobs.PLAYER.take-percent", 25);
        run("hit Alex " + host.server().getPlayer("Steve").getEntityId() + " 5");
        String out = run("killplayer Steve");
        assertTrue(out.contains("[Steve] You dropped $5 when something killed you."), out);
        // With no killer named, 25 percent of Steve's 20 is taken: 20 × 0.25 = 5 is dropped and 15
        // remains.
        assertEquals(15.0, balance("Steve"));
    }

    @Test
    public void variantRollsItsOwnChanceAndDeathForgetsTheMob() {
        // The plain RABBIT chance is 0, yet the killer bunny drops, so the variant rolls its own
        // chance.
        mobs("mobs.RABBIT.chance", 0);
        int id = spawn("RABBIT:THE_KILLER_BUNNY");
        run("hit Steve " + id + " 100");
        assertTrue(itemId(run("kill " + id + " Steve")) > 0);
        // After the death, no entry for the mob's id may remain in damage, health or reasons.
        assertFalse(MainListener.damage.containsKey(id) || MainListener.health.containsKey(id) || MainListener.reasons.containsKey(id));
    }

    @Test
    public void percentNeededNotMetDropsNothing() {
        mobs("percent-needed-enabled", true);
        int id = spawn("ZOMBIE");
        run("hit Steve " + id + " 5");
        // A 5-point hit does not meet the needed share of the mob's health, so no item drops (-1).
        // The kill helper's 100-point hit on a new zombie does meet it.
        assertEquals(-1, itemId(run("kill " + id + " Steve")));
        assertTrue(itemId(kill("Steve", "ZOMBIE")) > 0);
    }

    @Test
    public void disabledSpawnReasonAndZeroChancesDropNothing() {
        Main.getMobUtils().setValue("spawn-reasons.SPAWNER.enabled", false);
        Main.getMobUtils().setValue("spawn-reasons.SPAWNER_EGG.chance", 0);
        mobs("mobs.COW.chance", 0);
        // The second word of the mob argument is the spawn reason passed to spawn.
        assertEquals(-1, itemId(kill("Steve", "ZOMBIE SPAWNER")));
        assertEquals(-1, itemId(kill("Steve", "ZOMBIE SPAWNER_EGG")));
        assertEquals(-1, itemId(kill("Steve", "COW")));
        assertTrue(itemId(kill("Steve", "ZOMBIE NATURAL")) > 0);
    }

    /** The worth of the money item that the kill dropped. */
    private double killWorth() {
        return MainListener.worth.get(itemId(kill("Steve", "ZOMBIE")));
    }

    @Test
    public void bonusesFollowHandVehicleAndDistance() {
        // Each bonus gets its own multiplier, so each expected worth shows which single bonus
        // applied; at x=50 the worth is 7, not a product of several multipliers.
        String[][] bonuses = {{"Unarmed", "2"}, {"Rider", "3"}, {"Sniper", "5"}, {"LongRangeSniper", "7"}};
        for (String[] b : bonuses) {
            Main.getSettingsUtils().setValue("bonuses." + b[0] + ".enabled", true);
            Main.getSettingsUtils().setValue("bonuses." + b[0] + ".multiplier", Double.parseDouble(b[1]));
        }
        // Bonuses are read when the listener is built, so the plugin is reloaded
        run("reload");
        mobMoney("ZOMBIE", 1);
        // Holding a sword keeps Unarmed from applying, so the base worth of 1 comes through.
        run("hold Steve DIAMOND_SWORD");
        assertEquals(1.0, killWorth());
        run("hold Steve none");
        assertEquals(2.0, killWorth());
        run("hold Steve DIAMOND_SWORD");
        run("ride Steve " + spawn("HORSE"));
        assertEquals(3.0, killWorth());
        // Steve dismounts before the distance checks so that Rider does not apply.
        run("ride Steve none");
        run("tp Steve 20 64 0");
        assertEquals(5.0, killWorth());
        run("tp Steve 49 64 0");
        assertEquals(5.0, killWorth());
        // Moving from x=49 to x=50 switches the bonus from Sniper (5) to LongRangeSniper (7).
        run("tp Steve 50 64 0");
        assertEquals(7.0, killWorth());
    }

    @Test
    public void permissionMultiplierAppliesAtDropWithMultiplyGroundElseAtPickup() {
        Main.getSettingsUtils().setValue("multipliers.enabled", true);
        mobMoney("ZOMBIE", 2);
        run("perm Steve moneymobs.multiplier.vip");
        int item = itemId(kill("Steve", "ZOMBIE"));
        assertEquals(2.0, MainListener.worth.get(item));
        run("touch Steve " + item);
        // Pickup turns the worth of 2 into 3, so the vip node multiplies by 3 / 2 = 1.5 under the
        // default config.
        assertEquals(3.0, balance("Steve"));

        config("multiply-ground-money", true);
        String out = kill("Steve", "ZOMBIE");
        assertTrue(out.contains("'$3' GOLD_NUGGET"), out);
        run("touch Steve " + itemId(out));
        // With multiply-ground-money on, the item already carries $3 and pickup adds 3 more (3 + 3
        // = 6), so the multiplier is not applied a second time.
        assertEquals(6.0, balance("Steve"));

        run("join Admin op perm moneymobs.multiplier.vip");
        // An op holding the same node still gets the unmultiplied 2 at drop.
        assertEquals(2.0, MainListener.worth.get(itemId(kill("Admin", "ZOMBIE"))));
    }

    @Test
    public void wholeIntegerRoundsAtDropAndAfterPickupMultipliers() {
        config("whole-integer", true);
        mobMoney("ZOMBIE", 2.4);
        int item = itemId(kill("Steve", "ZOMBIE"));
        // 2.4 rounds down to 2 at drop.
        assertEquals(2.0, MainListener.worth.get(item));
        run("join Admin op");
        // Only the op Admin runs the booster command; it multiplies at pickup.
        run("cmd Admin moneymobs booster 1.25 5");
        run("touch Steve " + item);
        // Trace: 2 × 1.25 = 2.5 rounds to 3. With 2.4 → 2 above, this shows rounding to nearest
        // with halves going up.
        assertEquals(3.0, balance("Steve"));
    }

    @Test
    public void negativeMoneyIsWithdrawn() {
        run("give Steve 10");
        mobMoney("ZOMBIE", -3);
        config("drop-negative-money", false);
        String out = kill("Steve", "ZOMBIE");
        // With drop-negative-money off, no item drops; the 3 is withdrawn at once, leaving 10 − 3
        // = 7.
        assertEquals(-1, itemId(out));
        assertTrue(out.contains("[Steve] You lost $3"), out);
        assertEquals(7.0, balance("Steve"));

        config("drop-negative-money", true);
        out = run("touch Steve " + itemId(kill("Steve", "ZOMBIE")));
        assertTrue(out.contains("[Steve] You lost $3"), out);
        // With drop-negative-money on, an item drops and touching it withdraws 3, taking the
        // balance from 7 to 4.
        assertEquals(4.0, balance("Steve"));
    }
}
