// Stand-in for net.minecraft.server.v1_8_R2.NBTBase.
package net.minecraft.server.v1_8_R2;

public abstract class NBTBase extends standin.nms.NBTBase {
}
