// Stand-in server: an in-memory Vault economy keyed by player name.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

/**
 * Keeps balances in memory keyed by player name, with an unknown name reading as 0; negative
 * amounts fail, and withdrawing 7 from a balance of 5 fails and leaves 5.
 */
public class StandInEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<String, Double>();

    public String getName() { return "StandInEconomy"; }

    public double getBalance(OfflinePlayer player) {
        Double b = balances.get(player.getName());
        return b == null ? 0 : b;
    }

    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount < 0) {
            return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Cannot deposit negative funds");
        }
        balances.put(player.getName(), getBalance(player) + amount);
        return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
    }

    /** Fails, changing nothing, when the balance is too small. */
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        if (amount < 0) {
            return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Cannot withdraw negative funds");
        }
        if (getBalance(player) < amount) {
            return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Insufficient funds");
        }
        balances.put(player.getName(), getBalance(player) - amount);
        return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
    }
}
