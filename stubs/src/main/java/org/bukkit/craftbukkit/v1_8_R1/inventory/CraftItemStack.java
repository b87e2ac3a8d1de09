// Stand-in for CraftBukkit v1_8_R1: conversion between Bukkit and NMS stacks (done in standin.nms.ItemStack).
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import net.minecraft.server.v1_8_R1.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
        return original == null ? null : standin.nms.ItemStack.fromBukkit(original, new ItemStack());
    }

    public static org.bukkit.inventory.ItemStack asBukkitCopy(ItemStack original) {
        return standin.nms.ItemStack.toBukkit(original);
    }
}
