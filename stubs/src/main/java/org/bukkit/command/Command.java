// Stand-in for the Bukkit API: a command with its plugin.yml details.
package org.bukkit.command;

import org.bukkit.ChatColor;

public abstract class Command {
    private final String name;
    private String usageMessage;
    private String permission;

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public String getName() { return name; }
    public String getUsage() { return usageMessage; }
    public Command setUsage(String usage) { this.usageMessage = usage; return this; }
    public void setPermission(String permission) { this.permission = permission; }

    /** Tells the sender when the permission is missing, like Bukkit. */
    public boolean testPermission(CommandSender target) {
        if (permission == null || permission.isEmpty() || target.hasPermission(permission)) {
            return true;
        }
        target.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command. "
                + "Please contact the server administrators if you believe that this is in error.");
        return false;
    }
}
