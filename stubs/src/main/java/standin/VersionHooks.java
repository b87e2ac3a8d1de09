// Stand-in server: what differs per Minecraft version (implemented by org.bukkit.craftbukkit.vX.CraftServer).
package standin;

public interface VersionHooks {
    String bukkitVersion();

    StandInWorld createWorld(String name);

    Object createPlayerHandle(StandInPlayer player);

    void touch(StandInItem item, StandInPlayer player);
}
