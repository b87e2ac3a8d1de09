// Stand-in server: the console as a command sender; may do everything.
package standin;

import org.bukkit.command.ConsoleCommandSender;

public class StandInConsole implements ConsoleCommandSender {
    public void sendMessage(String message) {
        Console.print("[console] " + message);
    }

    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String name) { return true; }
    public boolean isOp() { return true; }
}
