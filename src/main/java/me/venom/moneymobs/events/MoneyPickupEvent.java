package me.venom.moneymobs.events;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when a player picks up a money item, before the amount is paid. The amount a listener
 * sets is what the player gets (a negative amount is withdrawn).
 */
public class MoneyPickupEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Item item;
    private double amount;
    private Player player;

    public MoneyPickupEvent(Item item, double amount, Player player) {
        this.item = item;
        this.amount = amount;
        this.player = player;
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

    public Player getPlayer() {
        return player;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
