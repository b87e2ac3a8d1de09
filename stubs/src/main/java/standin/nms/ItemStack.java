// Stand-in for net.minecraft.server: the contents of every version's ItemStack and the CraftItemStack
// conversions; on the Bukkit side the tag rides in standin.StandInItemMeta.
package standin.nms;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public abstract class ItemStack {
    private Material type;
    private int count;
    private short data;
    private String name;
    private List<String> lore;
    protected NBTBase tag;

    public boolean hasTag() {
        return tag != null;
    }

    // Copies type, amount, data, display name, lore and NBT tag of from into to.
    public static <T extends ItemStack> T fromBukkit(org.bukkit.inventory.ItemStack from, T to) {
        ItemStack stack = to;
        stack.type = from.getType();
        stack.count = from.getAmount();
        stack.data = from.getDurability();
        if (from.hasItemMeta()) {
            ItemMeta meta = from.getItemMeta();
            stack.name = meta.hasDisplayName() ? meta.getDisplayName() : null;
            stack.lore = meta.getLore();
            Object tag = ((StandInItemMeta) meta).getTag();
            stack.tag = tag == null ? null : ((NBTBase) tag).clone();
        }
        return to;
    }

    // The Bukkit copy of from (AIR for null).
    public static org.bukkit.inventory.ItemStack toBukkit(ItemStack from) {
        if (from == null) {
            return new org.bukkit.inventory.ItemStack(Material.AIR);
        }
        org.bukkit.inventory.ItemStack stack = new org.bukkit.inventory.ItemStack(from.type, from.count, from.data);
        if (from.name != null || from.lore != null || from.tag != null) {
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(from.name);
            meta.setLore(from.lore);
            ((StandInItemMeta) meta).setTag(from.tag == null ? null : from.tag.clone());
            stack.setItemMeta(meta);
        }
        return stack;
    }
}
