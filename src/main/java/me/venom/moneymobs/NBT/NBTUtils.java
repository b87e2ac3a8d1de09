package me.venom.moneymobs.NBT;

import me.venom.moneymobs.listeners.MainListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Spawn egg NBT through the running server's CraftBukkit and net.minecraft.server classes, looked
 * up by name so one jar works on every supported version.
 */
public class NBTUtils {

    /**
     * Returns a new egg whose NBT holds EntityTag.id = entityId, named aqua name. The given egg is
     * copied, never changed, since callers pass the same egg for every icon.
     */
    public static ItemStack addSpawnEggNBT(ItemStack egg, String entityId, String name) {
        try {
            // "org.bukkit.craftbukkit.v1_12_R1" -> "v1_12_R1", as in MainListener.getNMSClass.
            String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
            Class<?> craftStack = Class.forName("org.bukkit.craftbukkit." + version + ".inventory.CraftItemStack");
            Class<?> nmsStack = MainListener.getNMSClass("ItemStack");
            Class<?> compound = MainListener.getNMSClass("NBTTagCompound");

            Object stack = craftStack.getMethod("asNMSCopy", ItemStack.class).invoke(null, egg);
            Object tag = (Boolean) nmsStack.getMethod("hasTag").invoke(stack) ? nmsStack.getMethod("getTag").invoke(stack) : compound.getConstructor().newInstance();
            Object entityTag = compound.getConstructor().newInstance();
            compound.getMethod("setString", String.class, String.class).invoke(entityTag, "id", entityId);
            compound.getMethod("set", String.class, MainListener.getNMSClass("NBTBase")).invoke(tag, "EntityTag", entityTag);
            nmsStack.getMethod("setTag", compound).invoke(stack, tag);

            ItemStack result = (ItemStack) craftStack.getMethod("asBukkitCopy", nmsStack).invoke(null, stack);
            ItemMeta meta = result.getItemMeta();
            meta.setDisplayName(ChatColor.AQUA + name);
            result.setItemMeta(meta);
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not add spawn egg NBT on this server version", e);
        }
    }
}
