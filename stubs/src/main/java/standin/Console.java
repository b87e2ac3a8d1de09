// Stand-in server: console output (echoed to System.out and captured for Host.run), colour codes stripped.
package standin;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.ChatColor;
import org.bukkit.Location;

/**
 * Strips colour codes from console lines and prints them to System.out; between startCapture and
 * endCapture it also buffers them, and endCapture returns and clears the buffer.
 */
public final class Console {
    private static StringBuilder capture;

    private Console() {
    }

    public static synchronized void print(String line) {
        line = ChatColor.stripColor(line);
        System.out.println(line);
        if (capture != null) {
            capture.append(line).append('\n');
        }
    }

    static synchronized void startCapture() {
        capture = new StringBuilder();
    }

    static synchronized String endCapture() {
        String out = capture == null ? "" : capture.toString();
        capture = null;
        return out;
    }

    /** A number with at most two decimals, e.g. 3, 2.5, 0.33. */
    public static String num(double d) {
        // Locale.ROOT keeps '.' as the separator in any default locale; 2.5 gives "2.5" and 3.0
        // gives "3".
        DecimalFormat f = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(d);
    }

    /** "world x y z". */
    public static String at(Location l) {
        return (l.getWorld() == null ? "?" : l.getWorld().getName()) + " " + num(l.getX()) + " " + num(l.getY()) + " "
                + num(l.getZ());
    }

    /** A logger printing "[name] message" lines. */
    static Logger logger(final String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String level = record.getLevel() == Level.INFO ? "" : record.getLevel() + ": ";
                print("[" + name + "] " + level + new SimpleFormatter().formatMessage(record));
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace();
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }
}
