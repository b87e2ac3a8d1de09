// Stand-in for net.minecraft.server.v1_9_R2.Entity.
package net.minecraft.server.v1_9_R2;

public abstract class Entity extends standin.nms.Entity {
    public World world;

    /**
     * Only stores the world, unlike the server's constructor, which also assigns an entity id.
     */
    public Entity(World world) {
        this.world = world;
    }

    public boolean damageEntity(DamageSource damagesource, float f) {
        return false;
    }

    // Obfuscated hooks that the plugin's items override; they do nothing here.
    protected void a(NBTTagCompound nbttagcompound) {}
    protected void b(NBTTagCompound nbttagcompound) {}
    public Entity c(int i) { return null; }
    public void a(int i) {}
    public void d(String s) {}
    public void e(String s) {}
    public void q() {}
    public void r() {}
    public void s() {}
    public void v() {}
    public void w() {}
}
