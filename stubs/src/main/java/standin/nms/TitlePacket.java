// Stand-in for net.minecraft.server: what every version's PacketPlayOutTitle shares (timings are not kept).
package standin.nms;

public abstract class TitlePacket {
    private final String action;
    private final String text;

    protected TitlePacket(String action, String text) {
        this.action = action;
        this.text = text;
    }

    public String getAction() {
        return action;
    }

    public String getText() {
        return text;
    }
}
