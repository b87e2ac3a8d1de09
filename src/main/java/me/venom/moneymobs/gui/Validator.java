/*
 * Checks whether text parses as an int, a double, or a Bukkit Material, Effect or Sound constant
 * name. Each check tries the parse and returns false on any exception. Enum lookups match exact,
 * case-sensitive constant names, so "stone" fails where "STONE" passes.
 */
package me.venom.moneymobs.gui;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;

public class Validator {
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    public static boolean isDouble(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    public static boolean isMaterial(String s) {
        // A null argument throws NullPointerException here, because contains runs outside any try.
        if(s.contains(":")) {
            try {
                // Only the first two parts are checked, so "STONE:1:2" passes. "STONE:" splits to
                // one element, so index 1 throws and the result is false.
                Material.valueOf(s.split(":")[0]);
                Integer.parseInt(s.split(":")[1]);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        try {
            Material.valueOf(s);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    public static boolean isEffect(String s) {
        try {
            Effect.valueOf(s);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    public static boolean isSound(String s) {
        try {
            Sound.valueOf(s);
            return true;
        } catch(Exception e) {
            return false;
        }
    }
}
