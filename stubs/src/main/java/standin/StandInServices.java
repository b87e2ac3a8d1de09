// Stand-in server: the services manager (Vault's Economy is the one in use).
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;

public class StandInServices implements ServicesManager {
    private final List<RegisteredServiceProvider<?>> providers = new ArrayList<RegisteredServiceProvider<?>>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // Bukkit also fires a ServiceRegisterEvent here; this stub fires none.
        providers.add(new RegisteredServiceProvider<T>(service, provider, priority, plugin));
    }

    public void unregisterAll(Plugin plugin) {
        for (Iterator<RegisteredServiceProvider<?>> it = providers.iterator(); it.hasNext();) {
            if (it.next().getPlugin() == plugin) {
                // Bukkit fires a ServiceUnregisterEvent for each removal; none is fired here.
                it.remove();
            }
        }
    }

    /** The highest priority provider, or null. */
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        RegisteredServiceProvider<T> best = null;
        for (RegisteredServiceProvider<?> r : providers) {
            if (r.getService() == service && (best == null || r.getPriority().compareTo(best.getPriority()) > 0)) {
                best = (RegisteredServiceProvider<T>) r;
            }
        }
        return best;
    }
}
