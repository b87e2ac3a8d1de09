/*
 * Wraps a Bukkit ItemStack in a server-side item entity that keeps six plugin values and, rather
 * than the inherited d(EntityHuman) logic, posts an ItemPickupEvent181 carrying them. The
 * inherited setItemStack is replaced by an empty override, so the constructor stores the stack
 * through setNMSItemStack, which writes the data watcher directly. d checks the plugin's
 * must-shift setting before posting. Many other inherited methods are overridden with empty bodies
 * or a fixed result, so their base logic does not run. getPrivateField is a standalone reflection
 * helper.
 */
package me.venom.moneymobs.entity;

import java.lang.reflect.Field;

import me.venom.moneymobs.Main;
import me.venom.moneymobs.events.ItemPickupEvent181;

import net.minecraft.server.v1_8_R1.DamageSource;
import net.minecraft.server.v1_8_R1.EntityHuman;
import net.minecraft.server.v1_8_R1.EntityItem;
import net.minecraft.server.v1_8_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CustomEntityItem181 extends EntityItem
{
	/**
	 * These six values are set only by the constructor and read only by d, which copies them into
	 * the event unchanged.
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


	public CustomEntityItem181(World world, ItemStack item, int mob, String reason, boolean player, boolean drop, boolean block, String blockType) {
		// The given World must be a CraftWorld, otherwise the cast throws ClassCastException.
		super(((CraftWorld) world).getHandle());

		// setNMSItemStack is used because setItemStack below has an empty body; calling that
		// instead would leave the entity without its stack.
		setNMSItemStack(CraftItemStack.asNMSCopy(item));

		this.mob = mob;
		this.reason = reason;
		this.player = player;
		this.drop = drop;
		this.block = block;
		this.blockType = blockType;

	}

	/**
	 * Reads a field declared on clazz itself, not on a superclass, with access checks turned off.
	 * Failure to find or read it prints the stack trace and returns null, which also happens when
	 * the field simply holds null.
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
	@SuppressWarnings("deprecation")
	public void d(EntityHuman entityhuman) {
		if(Main.getSettings().getMustShift()){
			if(entityhuman.isSneaking()){
				// No super call, so the inherited d body is skipped. The cast assumes a Player.
				// The event takes reason before mob, the reverse of the constructor order.
				Bukkit.getPluginManager().callEvent(new ItemPickupEvent181(this, (Player) entityhuman.getBukkitEntity(), reason, mob, player, drop, block, blockType));
			}
		}
		// A second, separate read of the setting; if the value does not change between reads, only
		// one of the branches posts the event.
		if(!Main.getSettings().getMustShift()){
			Bukkit.getPluginManager().callEvent(new ItemPickupEvent181(this, (Player) entityhuman.getBukkitEntity(), reason, mob, player, drop, block, blockType));
		}
	}

	// Empty overrides that switch off the base entity behaviour
	public void inactiveTick() {

	}

	public void j() {

	}

	@Override
	public boolean damageEntity(DamageSource damagesource, float f) {
		// Always returns false, whatever the source or amount.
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
	 * Any call to setItemStack on this entity has no effect, which is why setNMSItemStack exists.
	 */
	@Override
	public void setItemStack(net.minecraft.server.v1_8_R1.ItemStack stack) {

	}

	// setItemStack is disabled above, so the stack is written straight into data watcher slot 10
	public void setNMSItemStack(net.minecraft.server.v1_8_R1.ItemStack stack) {

		getDataWatcher().watch(10, stack);
		// update is called after watch so that it acts on the value just stored in slot 10.
		getDataWatcher().update(10);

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
