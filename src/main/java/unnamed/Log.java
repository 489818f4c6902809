/*
 * Static front end to one LogChannel. initLogger names the channel after the platform logger and
 * replaces its handlers with a single StreamLogHandler plus ConsoleFormatter writing to the
 * logger's stream. With no logger or no stream it turns logging off. info and logTagged do nothing
 * until such a configuration has enabled output.
 */
package unnamed;

import com.belravan.penlet.Logger;

import java.io.OutputStream;

public final class Log
{
    /** Configuration variable: true for emitting internal logging output. */
    private static boolean enabled;
    
    /** The logging channel. */
    private static LogChannel channel;
    
    /**
     * Configure the log handler.
     * @param name of this LogChannel
     * @param out for output
     */
    private static synchronized void configure(String name, OutputStream out) 
    {
        if (name == null)
        {
            name = "";
        }
        channel = LogChannel.getChannel(name);
        // The threshold is lowered to the minimum so that every level passes the channel.
        channel.setThreshold(Integer.MIN_VALUE);
        
        // remove existing handlers
        LogHandler [] hdlrs = channel.getHandlers();
        // Channels are cached by name, so clearing the old handlers stops a repeated initLogger
        // from printing each message twice.
        for (int i = hdlrs.length; --i >= 0;)
        {
            channel.removeHandler(hdlrs[i]);
        }

        if (out != null)
        {
            LogFormatter formatter = new ConsoleFormatter();
            LogHandler handler = new StreamLogHandler(out, formatter);
            // This overrides the handler's default threshold of 800 so it accepts every level.
            handler.setLevel(Integer.MIN_VALUE);
            channel.addHandler(handler);
            enabled = true;
        }
        else
        {
            enabled = false;
        }
    }    
    
    public static synchronized void initLogger(Logger logger)
    {
        if (logger == null)
        {
            configure(null, null);
        }
        else
        {
            configure(logger.getName(), logger.getOutputStream());
        }        
    }
    
    public static synchronized void info(String msg)
    {
        if (enabled)
        {
            channel.info(msg);
        }
    }
    
    public static synchronized void logTagged(String src, String mth, String message)
    {
        if (enabled)
        {
            // Logs at 800 with src as the class name and mth as the method name, which
            // ConsoleFormatter shows as INFO:src.mth.
            channel.logWithLocation(800, src, mth, message);
        }        
    }

}
