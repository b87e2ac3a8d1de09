// Stand-in for the Bukkit API: something that holds permissions.
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {
    boolean hasPermission(String name);
}
