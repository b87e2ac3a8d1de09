// Stand-in for net.minecraft.server: what every version's PlayerConnection shares.
package standin.nms;

import java.util.ArrayList;
import java.util.List;

import standin.StandInPlayer;

public abstract class PlayerConnection {
    private final StandInPlayer player;
    private final List<Object> sent = new ArrayList<Object>();

    protected PlayerConnection(StandInPlayer player) {
        this.player = player;
    }

    // Every packet sent to this player, oldest first.
    public List<Object> getSentPackets() {
        return sent;
    }

    // Titles and subtitles are shown as "[<name> title] <text>" / "[<name> subtitle] <text>".
    protected void send(Object packet) {
        sent.add(packet);
        if (packet instanceof TitlePacket) {
            TitlePacket title = (TitlePacket) packet;
            if (title.getAction().equals("TITLE") || title.getAction().equals("SUBTITLE")) {
                player.show("[" + player.getName() + " " + title.getAction().toLowerCase() + "] " + title.getText());
            }
        }
    }
}
