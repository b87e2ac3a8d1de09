/*
 * Wraps a Bukkit ItemStack in a server-side item entity that carries six plugin values and, in
 * place of the inherited d(EntityHuman) logic, posts an ItemPickupEvent1101 built from them. The
 * constructor converts the stack and stores the values, and nothing in the class changes them
 * afterwards. d reads the plugin's must-shift setting to decide whether the event is posted. Many
 * inherited methods are replaced by empty bodies or fixed results, so their base logic does not
 * run for this entity. getPrivateField is a standalone reflection helper that uses no instance
 * state.
 */
package me.venom.moneymobs.entity;

import java.lang.reflect.Field;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.events.ItemPickupEvent1101;

import net.minecraft.server.v1_10_R1.DamageSource;
import net.minecraft.server.v1_10_R1.Entity;
import net.minecraft.server.v1_10_R1.EntityHuman;
import net.minecraft.server.v1_10_R1.EntityItem;
import net.minecraft.server.v1_10_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CustomEntityItem1101 extends EntityItem {
	private int mob;
	private String reason;
	private boolean player;
	private boolean drop;
	private boolean block;
	private String blockType;

	public CustomEntityItem1101(World world, ItemStack item, int mob, String reason, boolean player, boolean drop,
			boolean block, String blockType) {
		// The Bukkit World must be a CraftWorld or this cast throws ClassCastException; its handle
		// is the server world that owns the entity.
		super(((CraftWorld) world).getHandle());
		// The Bukkit stack is converted with asNMSCopy first, because the server entity stores the
		// NMS item type.
		setItemStack(CraftItemStack.asNMSCopy(item));

		this.mob = mob;
		this.reason = reason;
		this.player = player;
		this.drop = drop;
		this.block = block;
		this.blockType = blockType;

	}

	/**
	 * Reads a field declared directly on clazz, bypassing access checks; getDeclaredField does not
	 * search superclasses, so clazz must be the declaring class. On a missing name or an access
	 * failure the stack trace is printed and null is returned, which a caller cannot tell apart
	 * from a field that really holds null. Pass null as object for a static field.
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
				// There is no super call, so the inherited body of d never runs. The cast assumes
				// the human's Bukkit entity is a Player. The event takes reason before mob, the
				// reverse of the constructor's order.
				Bukkit.getPluginManager().callEvent(new ItemPickupEvent1101(this, (Player) entityhuman.getBukkitEntity(),
						this.reason, this.mob, this.player, this.drop, this.block, this.blockType));
			}
		}
		// The setting is read again here instead of using else; while it stays the same between
		// the two reads, only one of the two branches can apply.
		if (!Main.getSettings().getMustShift()) {
			Bukkit.getPluginManager().callEvent(new ItemPickupEvent1101(this, (Player) entityhuman.getBukkitEntity(),
					this.reason, this.mob, this.player, this.drop, this.block, this.blockType));
		}
	}

	// Empty overrides that switch off the base entity behaviour
	public void inactiveTick() {

	}

	public void j() {

	}

	/**
	 * Returns false for every source and amount and applies no damage.
	 */
	public boolean damageEntity(DamageSource damagesource, float f) {
		return false;
	}

	public void b(NBTTagCompound nbttagcompound) {

	}

	public void a(NBTTagCompound nbttagcompound) {

	}

	@Override
	public Entity c(int i) {
		// Returns null for any argument instead of the inherited result.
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
