// Stand-in server: the console as a command sender; may do everything.
package standin;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class StandInConsole implements ConsoleCommandSender {
    private final Server server;

    public StandInConsole(Server server) {
        this.server = server;
    }

    public void sendMessage(String message) {
        Console.print("[console] " + message);
    }

    public void sendMessage(String[] messages) {
        for (String m : messages) {
            sendMessage(m);
        }
    }

    public Server getServer() { return server; }
    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String name) { return true; }
    public boolean isOp() { return true; }
    public void setOp(boolean value) { }
}
