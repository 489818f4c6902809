package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A logging channel.
 *
 * <p>To minimize the amount of memory allocated, this class stores a
 * single <code>LogRecord</code> object that is reused by
 * {@link LogChannel#logRecord}.</p>
 */
public class LogChannel
{

    /**
     * Channels are created lazily and kept by name for the life of the class, so getChannel with
     * the same name returns the same instance.
     */
    private static Hashtable channels;
    
    /** channel's name unique for each LogChannel */
    private String name;
    /** current threshold for this channel */
    private int threshold;
    /** list of LogHandler registered for this channel */
    private Vector handlers;
     
    /**
     * Only one record exists per channel, and logRecord synchronizes on it to fill it in and
     * dispatch it.
     */
    private final LogRecord record;
    

    protected LogChannel(String name)
    {
        this.name = name;
        // New channels start at 800, so anything below that level is dropped until setThreshold is
        // called.
        this.threshold = 800;
 
        record = new LogRecord(); // allocate a LogRecord for later use
        record.setSource(name);
    }
    
    /**
     * Return the unique channel with the specified name.
     *
     * @param name The name of the channel.
     * @return The log channel.
     */
    public static synchronized LogChannel getChannel(String name)
    {
        LogChannel channel = null;
        // On the first call the table is created empty, so the lookup is skipped.
        if (channels == null) 
        {
            channels = new Hashtable(); 
        } 
        else 
        {
            channel = (LogChannel)channels.get(name);
        }
        if (channel == null)
        {
            channel = new LogChannel(name);
            channels.put(name, channel);
        }
        
        return channel;
    }
    
    /**
     * The name of this channel.
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Set the threshold of messages that this channel enables.
     *
     * @param level The new log channel level.
     */
    public void setThreshold(int level)
    {
        this.threshold = level;
    }
   
    //-----------------------------------------------------------------------
    /**
     * Register a log handler to a list of <code>LogHandler</code>
     * objects dispatched to by this log channel.
     *
     * @param handler The log handler.
     * @see #removeHandler
     */
    public void addHandler(LogHandler handler)
    {
        if (handler == null)
            throw new NullPointerException();
        
        synchronized(this)
        {
            if (handlers == null)
                this.handlers = new Vector();
        
            handlers.addElement(handler);
        }
    }
    
    
    //-----------------------------------------------------------------------
    /**
     * Remove a log handler.  Does nothing
     * if the handler was not added previously to this log channel.
     *
     * @param handler The log handler.
     * @see #addHandler
     */
    public void removeHandler(LogHandler handler)
    {
        if (handler == null)
            return;
        
        synchronized(this)
        {
            if (handlers == null)
                return;
            
            handlers.removeElement(handler);
        }
    }

    /**
     * Return an array of the log handlers registered for this log channel.
     *
     * @return The list of log handlers.  The list may be empty.
     */
    public LogHandler [] getHandlers()
    {
        synchronized(this)
        {
            if (handlers == null)
                return new LogHandler[0];
            
            LogHandler [] result = new LogHandler [handlers.size()];
            handlers.copyInto(result);
            return result;
        }
    }
    
    
    /**
     * Checks if the channel with the given level is loggable
     *
     * @param level The severity level of this log record.
     * @return <code>true</code> if the log record would be logged;
     * <code>false</code> if the log record would be discarded.
     */
    public boolean isLoggable(int level)
    {
        // Integer.MAX_VALUE disables the channel, just as it does for handlers.
        return (level >= this.threshold
                && this.threshold != Integer.MAX_VALUE);
    }

     
    public void dispatch(LogRecord record)
    {
        if (!isLoggable(record.getLevel()))
        {
            return;
        }
        
        // dispatch to registered handlers
        synchronized (this)
        {
            if (handlers == null) {
                return;
            }
            
            // Handlers are called in reverse order of registration.
            for (int i = handlers.size(); --i >= 0;)
            {
                LogHandler handler = (LogHandler)handlers.elementAt(i);
                handler.publish(record);
            }
        }
    }
    
    
    /**
     * Log a message to this channel.
     *
     * @param level The severity of the message.
     * @param message The text explaining the error.
     */
    public final void log(int level, String message)
    {
        logRecord(level, null, null, message, null);
    }
    
    public final void logWithLocation(int level, String className, String methodName, String message)
    {
        logRecord(level, className, methodName, message, null);
    }
    
    
      
    /**
     * Log a message to this channel.
     *
     * @param level The severity of the message.
     * @param className The name of the class generating the error
     * @param methodName The name of the method generating the error
     * @param message The text explaining the error.
     * @param thrown The error being logged or <code>null</code>.
     */
    public final void logRecord(int level, String className, String methodName, String message, Throwable thrown)
    {
        if (!isLoggable(level))
            return;
        
        // Holding the record's lock keeps concurrent log calls from overwriting the shared record
        // while it is being dispatched.
        synchronized(record)
        {
            record.setTimestamp(System.currentTimeMillis());
            // The source is set again each time because the shared record is filled in fresh for
            // every call.
            record.setSource(getName());
            record.setLevel(level);
            record.setMessage(message);
            record.setClassName(className);
            record.setMethodName(methodName);
            record.setThrown(thrown);
            dispatch(record);
        }
    }
    
    /**
     * Log an informational message to this channel.
     *
     * @param text The text explaining the message.
     */
    public void info(String text)
    {
        log(800, text);
    }

}
