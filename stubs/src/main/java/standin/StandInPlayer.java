// Stand-in server: an online player; prints what the player sees.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer extends StandInLiving implements Player {
    private final String name;
    private final Set<String> permissions = new HashSet<String>();
    private boolean op;
    private boolean sneaking;
    private ItemStack hand;
    private final StandInInventory own = new StandInInventory(InventoryType.PLAYER, 41, null);
    private final StandInInventory crafting = new StandInInventory(InventoryType.CRAFTING, 5, "container.crafting");
    private StandInView view;
    private Object handle;

    public StandInPlayer(StandInWorld world, String name, Location loc) {
        super(world, EntityType.PLAYER, loc, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    /** The version's EntityPlayer, made once. */
    public Object getHandle() {
        if (handle == null) {
            handle = server.createPlayerHandle(this);
        }
        return handle;
    }

    /** Prints a line this player sees (callers add the "[name ...]" prefix). */
    public void show(String line) {
        Console.print(line);
    }

    @Override
    public void sendMessage(String message) {
        show("[" + name + "] " + message);
    }

    @Override
    public String getName() { return name; }
    public String getDisplayName() { return name; }

    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node.toLowerCase()) || server.getPluginManager().hasDefault(node, op);
    }
    @Override
    public boolean isOp() { return op; }
    public void setOp(boolean value) { op = value; }
    /** Grants the node (stand-in; like a permissions plugin). Nodes match whatever their case, as in Bukkit. */
    public void addPermission(String node) { permissions.add(node.toLowerCase()); }

    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneak) { sneaking = sneak; }

    /** AIR when the hand is empty. */
    public ItemStack getItemInHand() { return hand == null ? new ItemStack(Material.AIR) : hand; }
    public void setItemInHand(ItemStack item) { hand = item; }

    @Override
    protected double getEyeHeight() {
        return 1.62;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound + " at " + Console.at(location) + " for " + name);
    }

    /** The open view, or the player's own crafting view when nothing is open. */
    public InventoryView getOpenInventory() {
        return view != null ? view : new StandInView(this, crafting, own);
    }

    /** The open view or null (stand-in). */
    public StandInView openView() {
        return view;
    }

    /**
     * Closes what was open first (firing InventoryCloseEvent), then shows the new inventory. Main thread only: a server
     * fires the synchronous InventoryOpenEvent here.
     */
    public InventoryView openInventory(Inventory inventory) {
        server.checkPrimaryThread("InventoryOpenEvent");
        closeInventory();
        view = new StandInView(this, inventory, own);
        printOpen();
        return view;
    }

    public void closeInventory() {
        StandInView old = view;
        if (old != null) {
            view = null;
            server.getPluginManager().callEvent(new InventoryCloseEvent(old));
            show("[" + name + " closed] " + old.getTitle());
        }
    }

    /** The slot lines of the open inventory (null entries for empty slots unless all). */
    String[] openSlots(boolean all) {
        return view == null ? new String[0] : ((StandInInventory) view.getTopInventory()).slots(all);
    }

    /** "[name inventory] title" and the filled slots. */
    void printOpen() {
        printOpen(null);
    }

    /** Like printOpen, but only the slots that differ from before (a previous openSlots(true)). */
    void printOpen(String[] before) {
        StringBuilder sb = new StringBuilder("[" + name + " inventory] " + view.getTitle());
        String[] now = openSlots(before != null);
        for (int i = 0; i < now.length; i++) {
            if (now[i] != null && (before == null || i >= before.length || !now[i].equals(before[i]))) {
                sb.append('\n').append(now[i]);
            }
        }
        show(sb.toString());
    }
}
