// Stand-in for net.minecraft.server: a plain text chat component and the minimal JSON read of it.
package standin.nms;

public abstract class ChatText {
    private final String text;

    protected ChatText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    // Reads the "text" string of {"text": "..."}; the rest of the JSON is ignored.
    public static String parseText(String json) {
        int key = json.indexOf("\"text\"");
        int start = json.indexOf('"', json.indexOf(':', key) + 1);
        StringBuilder sb = new StringBuilder();
        for (int i = start + 1; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                break;
            }
            if (c == '\\' && i + 1 < json.length()) {
                c = json.charAt(++i);
                if (c == 'n') {
                    c = '\n';
                } else if (c == 'u') {
                    c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                    i += 4;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
