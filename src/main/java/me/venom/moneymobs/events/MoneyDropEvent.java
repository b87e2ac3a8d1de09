package me.venom.moneymobs.events;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when a money item has been dropped. The amount a listener sets is what the item is worth.
 */
public class MoneyDropEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Item item;
    private double amount;

    public MoneyDropEvent(Item item, double amount) {
        this.item = item;
        this.amount = amount;
    }

    public Item getItem() {
        return item;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
