/*
 * Checks what happens to a dropped money item after a zombie kill: the payout and its messages,
 * the sneak rule, amounts changed by event listeners, hoppers and despawning, mob state,
 * permission nodes and boosters that have ended. Before each test Steve joins and zombies drop
 * exactly 2. The test then touches or acts on the item by console line and checks the balance and
 * the output.
 */
package me.venom.moneymobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.venom.moneymobs.boosters.Booster;
import me.venom.moneymobs.boosters.Boosters;
import me.venom.moneymobs.listeners.MainListener;

import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class PickupTest extends ServerTest {

    @BeforeEach
    public void joinSteve() {
        run("join Steve");
        // mobMoney reloads the plugin, which is safe because startServer has already run.
        mobMoney("ZOMBIE", 2);
    }

    @Test
    public void pickupPaysWithMessageSubtitleAndTitle() {
        config("title.enabled", true);
        int item = itemId(kill("Steve", "ZOMBIE"));
        String out = run("touch Steve " + item);
        assertEquals(2.0, balance("Steve"));
        // A paid pickup removes the item entity.
        assertTrue(out.contains("removed " + item), out);
        assertTrue(out.contains("[Steve] You picked up $2"), out);
        assertTrue(out.contains("[Steve subtitle] You picked up $2"), out);
        assertTrue(out.contains("[Steve title] +$2"), out);
    }

    @Test
    public void mustShiftPaysOnlyWhileSneaking() {
        config("shift-for-money", true);
        int item = itemId(kill("Steve", "ZOMBIE"));
        // Without sneaking, the touch pays nothing and the item stays, so the same id can be
        // touched again.
        run("touch Steve " + item);
        assertEquals(0.0, balance("Steve"));
        run("sneak Steve on");
        run("touch Steve " + item);
        assertEquals(2.0, balance("Steve"));
    }

    @Test
    public void otherPluginsChangeDropAndPickupAmounts() {
        run("adjust MoneyDropEvent 2");
        run("adjust MoneyPickupEvent 3");
        int item = itemId(kill("Steve", "ZOMBIE"));
        assertEquals(4.0, MainListener.worth.get(item));
        run("touch Steve " + item);
        // Trace: MoneyDropEvent doubles 2 to 4 at drop, then MoneyPickupEvent triples 4 to 12 at
        // pickup.
        assertEquals(12.0, balance("Steve"));
    }

    @Test
    public void hoppersTakeMoneyOnlyWhenAllowedAndZombiesKeepItFromDespawning() {
        int item = itemId(kill("Steve", "ZOMBIE"));
        assertTrue(run("hopper " + item).contains("hopper left item " + item));
        int zombie = spawn("ZOMBIE");
        // A living zombie keeps the item from despawning. Once that zombie is killed with no
        // player named, the next despawn removes the item.
        assertTrue(run("despawn " + item).contains("item " + item + " did not despawn"));
        run("kill " + zombie);
        assertTrue(run("despawn " + item).contains("removed " + item));

        config("hopper-pickup-money", true);
        item = itemId(kill("Steve", "ZOMBIE"));
        // Only with hopper-pickup-money on may a hopper take the item.
        assertTrue(run("hopper " + item).contains("hopper took item " + item));
    }

    @Test
    public void zombiesCannotPickUpAndShearedMooshroomStopsPaying() {
        assertFalse(((LivingEntity) host.server().entity(spawn("ZOMBIE"))).getCanPickupItems());
        int cow = spawn("MUSHROOM_COW");
        // A spawned mooshroom is registered as killable, and shearing it drops that entry.
        assertTrue(MainListener.killable.containsKey(cow));
        run("shear Steve " + cow);
        assertFalse(MainListener.killable.containsKey(cow));
    }

    @Test
    public void permissionRefusedUntilNodeGranted() {
        config("use-permissions", true);
        // Granted in lower case; the plugin asks for moneymobs.reason.NATURAL, and nodes ignore case
        run("perm Steve moneymobs.reason.natural");
        int item = itemId(kill("Steve", "ZOMBIE"));
        run("touch Steve " + item);
        // The reason node alone is not enough; the refused item stays until the mob node is also
        // granted.
        assertEquals(0.0, balance("Steve"));
        run("perm Steve moneymobs.mob.zombie");
        run("touch Steve " + item);
        assertEquals(2.0, balance("Steve"));
    }

    @Test
    public void endedBoosterDoesNotMultiply() {
        // This booster ended a second ago, so pickup still pays the plain 2, and the check removes
        // it from the active list.
        Boosters.addBooster(new Booster(3, System.currentTimeMillis() - 1000));
        run("touch Steve " + itemId(kill("Steve", "ZOMBIE")));
        assertEquals(2.0, balance("Steve"));
        assertTrue(Boosters.getActiveBoosters().isEmpty());
    }
}
