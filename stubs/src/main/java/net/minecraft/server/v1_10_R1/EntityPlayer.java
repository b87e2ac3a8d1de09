// Stand-in for net.minecraft.server.v1_10_R1.EntityPlayer: the handle of a StandInPlayer (no world handle is kept).
package net.minecraft.server.v1_10_R1;

import standin.StandInPlayer;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection;

    public EntityPlayer(StandInPlayer player) {
        super(null);
        bukkitEntity = player;
        playerConnection = new PlayerConnection(player);
    }

    @Override
    public StandInPlayer getBukkitEntity() {
        return (StandInPlayer) bukkitEntity;
    }
}
