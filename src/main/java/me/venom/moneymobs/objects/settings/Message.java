/*
 * Pairs two Title entries, a title and a subtitle, and each has its own enabled flag and message
 * text.
 */
package me.venom.moneymobs.objects.settings;

public class Message {
    private Title title;
    private Title subtitle;

    public Message(Title title, Title subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public Title getTitle() {
        return title;
    }

    public Title getSubtitle() {
        return subtitle;
    }

    /**
     * Holds one text line and its switch. The message string is stored as given, and no formatting
     * is applied here.
     */
    public static class Title {
        private boolean enabled;
        private String message;

        public Title(boolean enabled, String message) {
            this.enabled = enabled;
            this.message = message;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getMessage() {
            return message;
        }
    }
}
