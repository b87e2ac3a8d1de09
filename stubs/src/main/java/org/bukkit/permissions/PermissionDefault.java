// Stand-in for the Bukkit API: who has a permission by default.
package org.bukkit.permissions;

public enum PermissionDefault {
    TRUE, FALSE, OP, NOT_OP;

    public boolean getValue(boolean op) {
        return this == TRUE || (this == OP && op) || (this == NOT_OP && !op);
    }

    /** "true", "false", "op", "not op" (and the like), or null. */
    public static PermissionDefault getByName(String name) {
        String n = name.toLowerCase().replaceAll("[^a-z!]", "");
        if (n.equals("true")) {
            return TRUE;
        } else if (n.equals("false")) {
            return FALSE;
        } else if (n.equals("op") || n.equals("isop") || n.equals("operator")) {
            return OP;
        } else if (n.equals("notop") || n.equals("!op") || n.equals("isnotop")) {
            return NOT_OP;
        }
        return null;
    }
}
