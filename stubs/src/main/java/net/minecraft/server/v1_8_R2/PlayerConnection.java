// Stand-in for net.minecraft.server.v1_8_R2.PlayerConnection (title packets are shown to the player).
package net.minecraft.server.v1_8_R2;

import standin.StandInPlayer;

public class PlayerConnection extends standin.nms.PlayerConnection {
    public PlayerConnection(StandInPlayer player) {
        super(player);
    }

    public void sendPacket(Packet packet) {
        send(packet);
    }
}
