// Stand-in for the Bukkit API: something that can be a server operator.
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
}
