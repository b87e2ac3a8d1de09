// Stand-in for the Bukkit API: base of all events.
package org.bukkit.event;

public abstract class Event {
    public Event() {
        this(false);
    }

    private final boolean async;

    public Event(boolean isAsync) {
        this.async = isAsync;
    }

    public final boolean isAsynchronous() {
        return async;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }

    public abstract HandlerList getHandlers();

}
