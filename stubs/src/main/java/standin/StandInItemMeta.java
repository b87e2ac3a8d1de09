// Stand-in server: the ItemMeta of every ItemStack; also carries the NMS NBT tag (stand-in only, for CraftItemStack).
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds a display name, lore and a tag object; lore goes in and out as copies, empty lore is kept
 * as null, and clone shares the tag.
 */
public class StandInItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Object tag;

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }

    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
    }

    /** The version's NBT tag of the item (e.g. spawn egg data), or null. */
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public boolean isEmpty() {
        return displayName == null && lore == null && tag == null;
    }

    @Override
    public StandInItemMeta clone() {
        StandInItemMeta m = new StandInItemMeta();
        m.displayName = displayName;
        m.lore = lore == null ? null : new ArrayList<String>(lore);
        m.tag = tag;
        return m;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StandInItemMeta)) {
            return false;
        }
        StandInItemMeta m = (StandInItemMeta) o;
        return String.valueOf(displayName).equals(String.valueOf(m.displayName))
                && String.valueOf(lore).equals(String.valueOf(m.lore))
                && (tag == null ? m.tag == null : tag.equals(m.tag));
    }

    @Override
    public int hashCode() {
        return String.valueOf(displayName).hashCode() * 31 + String.valueOf(lore).hashCode();
    }
}
