// Stand-in for net.minecraft.server.v1_8_R3.NBTBase.
package net.minecraft.server.v1_8_R3;

public abstract class NBTBase extends standin.nms.NBTBase {
}
