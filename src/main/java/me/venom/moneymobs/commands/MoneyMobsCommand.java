/*
 * Executor for /moneymobs, dispatching on the first argument regardless of its case. Each branch
 * checks the sender type and permission before validating arguments, and answers every failure
 * with a Lang message. Every path returns true, so Bukkit never prints the plugin.yml usage. The
 * editor and toggle branches build a GUI object, open its inventory and only then register its
 * listener. drop hands the amount to MainListener, and booster adds a timed Booster to the static
 * Boosters list.
 */
package me.venom.moneymobs.commands;

import me.venom.moneymobs.Lang;
import me.venom.moneymobs.boosters.Booster;
import me.venom.moneymobs.boosters.Boosters;
import me.venom.moneymobs.gui.Validator;
import me.venom.moneymobs.gui.main.MainGui;
import me.venom.moneymobs.gui.toggles.TogglesMobsGui;
import me.venom.moneymobs.listeners.MainListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /moneymobs: no argument opens the editor, then drop <amount>, booster <multiplier> <minutes> and
 * toggle. Everything but toggle needs moneymobs.admin.
 */
public class MoneyMobsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no argument the main editor opens, behind the same player and admin checks as drop.
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(Lang.PLAYERS_ONLY.toString());
            } else if (!sender.hasPermission("moneymobs.admin")) {
                sender.sendMessage(Lang.NO_PERMISSION.toString());
            } else {
                Player player = (Player) sender;
                MainGui m = new MainGui(player);
                player.openInventory(m.getInventory());
                // The listener is registered only after the inventory is open, so the close event
                // for whatever the player had open before does not reach it.
                m.registerListener();
            }
            return true;
        }

        // Lowercasing makes the subcommand names case-insensitive; the later arguments are used as
        // typed.
        switch (args[0].toLowerCase()) {
            case "drop":
                if (!(sender instanceof Player)) {
                    sender.sendMessage(Lang.PLAYERS_ONLY.toString());
                } else if (!sender.hasPermission("moneymobs.admin")) {
                    sender.sendMessage(Lang.NO_PERMISSION.toString());
                } else if (args.length < 2) {
                    sender.sendMessage(Lang.USAGE.toString());
                } else if (!Validator.isDouble(args[1])) {
                    // The argument is echoed back raw in place of %value%.
                    sender.sendMessage(Lang.NOT_A_NUMBER.toString().replace("%value%", args[1]));
                } else {
                    Player player = (Player) sender;
                    // -4 marks a command drop; the item is spawned 2 blocks below the location
                    MainListener.cmdDropMoney(player.getLocation(), Double.parseDouble(args[1]), -4, "none");
                }
                return true;
            case "booster":
                // There is no players-only check here, so the console can start a booster too.
                if (!sender.hasPermission("moneymobs.admin")) {
                    sender.sendMessage(Lang.NO_PERMISSION.toString());
                } else if (args.length < 3) {
                    sender.sendMessage(Lang.USAGE.toString());
                } else if (!Validator.isDouble(args[1])) {
                    sender.sendMessage(Lang.NOT_A_NUMBER.toString().replace("%value%", args[1]));
                } else if (!Validator.isDouble(args[2])) {
                    sender.sendMessage(Lang.NOT_A_NUMBER.toString().replace("%value%", args[2]));
                } else {
                    // Minutes may be fractional and are converted to milliseconds, with the cast
                    // truncating. For example, "booster 2 1.5" gives multiplier 2 and end = now +
                    // 90000.
                    double minutes = Double.parseDouble(args[2]);
                    Boosters.addBooster(new Booster(Double.parseDouble(args[1]), System.currentTimeMillis() + (long) (minutes * 60000)));
                    // The message repeats the arguments as typed, not the parsed numbers.
                    sender.sendMessage(Lang.BOOSTER_STARTED.toString().replace("%multiplier%", args[1]).replace("%minutes%", args[2]));
                }
                return true;
            case "toggle":
                if (!(sender instanceof Player)) {
                    sender.sendMessage(Lang.PLAYERS_ONLY.toString());
                } else if (!sender.hasPermission("moneymobs.toggle")) {
                    sender.sendMessage(Lang.NO_PERMISSION.toString());
                } else {
                    Player player = (Player) sender;
                    TogglesMobsGui gui = new TogglesMobsGui(player);
                    player.openInventory(gui.getInventory());
                    gui.registerListener();
                }
                return true;
            default:
                // An unknown subcommand gets the usage message.
                sender.sendMessage(Lang.USAGE.toString());
                return true;
        }
    }
}
