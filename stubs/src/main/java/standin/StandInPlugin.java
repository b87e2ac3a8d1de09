// Stand-in server: a plain plugin; as "Vault" it registers the in-memory economy.
package standin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        if (getName().equals("Vault")) {
            getServer().getServicesManager().register(Economy.class, ((StandInServer) getServer()).economy(), this,
                    ServicePriority.Normal);
        }
    }
}
