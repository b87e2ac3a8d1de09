/*
 * Turns a Bukkit ItemStack into a server-side item entity holding six plugin values, and replaces
 * the inherited d(EntityHuman) logic with posting an ItemPickupEvent1121 that carries them. The
 * full constructor converts the stack and stores the values, and the world-only constructor leaves
 * them at their defaults. d reads the plugin's must-shift setting each time before deciding
 * whether to post. A long run of inherited methods is overridden with empty bodies or fixed
 * results, so their base logic does not run for this entity.
 */
package me.venom.moneymobs.entity;

import java.lang.reflect.Field;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.events.ItemPickupEvent1121;

import net.minecraft.server.v1_12_R1.DamageSource;
import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityHuman;
import net.minecraft.server.v1_12_R1.EntityItem;
import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CustomEntityItem1121 extends EntityItem {
	/**
	 * The fields below are written only in the full constructor and read only by d, which passes
	 * them straight into the event.
	 */
	@SuppressWarnings("unused")
	private int mob;
	@SuppressWarnings("unused")
	private String reason;
	@SuppressWarnings("unused")
	private boolean player;
	@SuppressWarnings("unused")
	private boolean drop;
	@SuppressWarnings("unused")
	private boolean block;
	@SuppressWarnings("unused")
	private String blockType;

	public CustomEntityItem1121(World world, ItemStack item, int mob, String reason, boolean player, boolean drop,
			boolean block, String blockType) {
		// The cast requires a CraftWorld; any other World implementation throws ClassCastException
		// here.
		super(((CraftWorld) world).getHandle());
		// The NMS copy is needed because the entity stores the server item type, not the Bukkit
		// one.
		setItemStack(CraftItemStack.asNMSCopy(item));

		this.mob = mob;
		this.reason = reason;
		this.player = player;
		this.drop = drop;
		this.block = block;
		this.blockType = blockType;

	}

	/**
	 * No item stack is assigned, and mob, reason, the flags and blockType stay at 0, null and
	 * false, which is what d then sends in the event.
	 */
	public CustomEntityItem1121(net.minecraft.server.v1_12_R1.World world) {
		super(world);
	}

	/**
	 * Uses getDeclaredField, so only fields declared on clazz itself are found, not inherited
	 * ones. A missing field or an access error prints a stack trace and yields null, the same
	 * result as a field whose value is null.
	 */
	public static Object getPrivateField(String fieldName, Class clazz, Object object) {
		Field field;
		Object o = null;

		try {
			field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			o = field.get(object);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return o;
	}

	// Fires the plugin's pickup event; when shift is required, only while the player sneaks
	@Override
	public void d(EntityHuman entityhuman) {
		if (Main.getSettings().getMustShift()) {
			if (entityhuman.isSneaking()) {
				// The inherited d is never called through super. The cast to Player fails if the
				// human's Bukkit entity is any other type. The event receives reason first and mob
				// second, unlike the constructor.
				Bukkit.getPluginManager().callEvent(new ItemPickupEvent1121(this, (Player) entityhuman.getBukkitEntity(),
						this.reason, this.mob, this.player, this.drop, this.block, this.blockType));
			}
		}
		// This is a separate read of the setting, not an else; with the setting unchanged between
		// reads, only one branch fires.
		if (!Main.getSettings().getMustShift()) {
			Bukkit.getPluginManager().callEvent(new ItemPickupEvent1121(this, (Player) entityhuman.getBukkitEntity(),
					this.reason, this.mob, this.player, this.drop, this.block, this.blockType));
		}
	}

	// Empty overrides that switch off the base entity behaviour
	public void inactiveTick() {

	}

	public void j() {

	}

	public boolean damageEntity(DamageSource damagesource, float f) {
		// Every damage attempt returns false.
		return false;
	}

	public void b(NBTTagCompound nbttagcompound) {

	}

	public void a(NBTTagCompound nbttagcompound) {

	}

	@Override
	public Entity b(int i) {
		// In this class the null-returning override is b(int); it returns null for any argument.
		return null;
	}

	public void d(String string) {

	}

	public void e(String string) {

	}

	public void q() {

	}

	public void r() {

	}

	public void s() {

	}

	public void a(int i) {

	}

	public void v() {

	}

	public void w() {

	}

}
