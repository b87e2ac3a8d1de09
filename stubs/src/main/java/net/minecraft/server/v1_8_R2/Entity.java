// Stand-in for net.minecraft.server.v1_8_R2.Entity.
package net.minecraft.server.v1_8_R2;

public abstract class Entity extends standin.nms.Entity {
    public World world;
    private final DataWatcher datawatcher = new DataWatcher();

    public Entity(World world) {
        this.world = world;
    }

    public DataWatcher getDataWatcher() {
        return datawatcher;
    }

    public boolean damageEntity(DamageSource damagesource, float f) {
        return false;
    }

    // Obfuscated hooks that the plugin's items override; they do nothing here.
    protected void a(NBTTagCompound nbttagcompound) {}
    protected void b(NBTTagCompound nbttagcompound) {}
    public void c(int i) {}
    public void b(String s) {}
    public void c(String s) {}
    public void p() {}
    public void q() {}
    public void r() {}
    public void u() {}
    public void v() {}
}
