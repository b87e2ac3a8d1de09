// Stand-in for the Bukkit API: a villager and its professions.
package org.bukkit.entity;

public interface Villager extends LivingEntity {
    enum Profession {
        NORMAL, FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER, NITWIT, HUSK
    }
}
