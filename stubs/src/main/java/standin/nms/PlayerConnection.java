// Stand-in for net.minecraft.server: what every version's PlayerConnection shares.
package standin.nms;

import standin.StandInPlayer;

public abstract class PlayerConnection {
    private final StandInPlayer player;

    protected PlayerConnection(StandInPlayer player) {
        this.player = player;
    }

    // Titles and subtitles are shown as "[<name> title] <text>" / "[<name> subtitle] <text>".
    protected void send(Object packet) {
        if (packet instanceof TitlePacket) {
            TitlePacket title = (TitlePacket) packet;
            if (title.getAction().equals("TITLE") || title.getAction().equals("SUBTITLE")) {
                player.show("[" + player.getName() + " " + title.getAction().toLowerCase() + "] " + title.getText());
            }
        }
    }
}
