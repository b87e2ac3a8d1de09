/*
 * Wraps a Bukkit ItemStack in a server-side item entity carrying six plugin values and, instead of
 * the inherited d(EntityHuman) logic, posts an ItemPickupEvent182 built from them. Since
 * setItemStack is overridden to do nothing, the stack is written through setNMSItemStack, which
 * goes straight to the data watcher. d consults the plugin's must-shift setting before posting.
 * Many other inherited methods get empty bodies or a fixed false, so their base logic does not
 * run. getPrivateField is a standalone reflection helper that uses no instance state.
 */
package me.venom.moneymobs.entity;

import java.lang.reflect.Field;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.events.ItemPickupEvent182;

import net.minecraft.server.v1_8_R2.DamageSource;
import net.minecraft.server.v1_8_R2.EntityHuman;
import net.minecraft.server.v1_8_R2.EntityItem;
import net.minecraft.server.v1_8_R2.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CustomEntityItem182 extends EntityItem
{
	/**
	 * The six fields are assigned once in the constructor and read only in d, which forwards them
	 * unchanged into the event.
	 */
	private int mob;
	private String reason;
	private boolean player;
	private boolean drop;
	private boolean block;
	private String blockType;


	public CustomEntityItem182(World world, ItemStack item, int mob, String reason, boolean player, boolean drop, boolean block, String blockType) {
		// Casting to CraftWorld throws ClassCastException for any other World implementation.
		super(((CraftWorld) world).getHandle());

		// setItemStack is overridden with an empty body, so only setNMSItemStack actually stores
		// the converted stack.
		this.setNMSItemStack(CraftItemStack.asNMSCopy(item));
		
		this.mob = mob;
		this.reason = reason;
		this.player = player;
		this.drop = drop;
		this.block = block;
		this.blockType = blockType;

	}

	/**
	 * getDeclaredField looks only at clazz itself, so a field declared on a superclass is not
	 * found. Any failure prints the stack trace and returns null, the same return as a field
	 * holding null.
	 */
	public static Object getPrivateField(String fieldName, Class clazz, Object object)
	{
		Field field;
		Object o = null;

		try
		{
			field = clazz.getDeclaredField(fieldName);

			field.setAccessible(true);

			o = field.get(object);
		}
		catch(NoSuchFieldException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}

		return o;
	}

	// Fires the plugin's pickup event; when shift is required, only while the player sneaks
	public void d(EntityHuman entityhuman) {
		if(Main.getSettings().getMustShift()){
			if(entityhuman.isSneaking()){
				// The inherited d is not called through super. The cast needs the human's Bukkit
				// entity to be a Player. Argument order puts reason before mob, unlike the
				// constructor.
				Bukkit.getPluginManager().callEvent(new ItemPickupEvent182(this, (Player) entityhuman.getBukkitEntity(), this.reason, this.mob, this.player, this.drop, this.block, this.blockType));
			}
		}
		// The setting is read again rather than using else; as long as it does not change between
		// reads, exactly one branch is taken.
		if(!Main.getSettings().getMustShift()){
			Bukkit.getPluginManager().callEvent(new ItemPickupEvent182(this, (Player) entityhuman.getBukkitEntity(), this.reason, this.mob, this.player, this.drop, this.block, this.blockType));
		}
	}

	// Empty overrides that switch off the base entity behaviour
	public void inactiveTick() {

	}

	public void j() {

	}

	@Override
	public boolean damageEntity(DamageSource damagesource, float f) {
		// Returns false for every source and amount, so no damage is applied.
		return false;
	}

	@Override
	public void b(NBTTagCompound nbttagcompound) {

	}

	@Override
	public void a(NBTTagCompound nbttagcompound) {

	}

	@Override
	public void c(int i) {

	}

	/**
	 * Empty, so any setItemStack call on this entity leaves the stored stack unchanged.
	 */
	@Override
	public void setItemStack(net.minecraft.server.v1_8_R2.ItemStack stack) {

	}

	// setItemStack is disabled above, so the stack is written straight into data watcher slot 10
	public void setNMSItemStack(net.minecraft.server.v1_8_R2.ItemStack stack) {

		this.getDataWatcher().watch(10, stack);
		// update runs after watch so that it acts on the stack just stored in slot 10.
		this.getDataWatcher().update(10);

	}

	@Override
	public void b(String string) {

	}

	@Override
	public void c(String string) {

	}

	@Override
	public void p() {

	}

	@Override
	public void q() {

	}

	@Override
	public void r() {

	}

	public void a(int i) {

	}

	@Override
	public void u() {

	}

	@Override
	public void v() {

	}


}
