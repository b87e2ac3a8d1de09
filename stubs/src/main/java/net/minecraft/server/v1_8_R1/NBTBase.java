// Stand-in for net.minecraft.server.v1_8_R1.NBTBase.
package net.minecraft.server.v1_8_R1;

public abstract class NBTBase extends standin.nms.NBTBase {
}
