// Stand-in for the Bukkit API: a zombie, villager zombie or husk (as in 1.10).
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
    boolean isVillager();

    Villager.Profession getVillagerProfession();
}
