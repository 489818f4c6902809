package unnamed;

/**
 * Handler for logging messages to a destination.
 */
public abstract class LogHandler
{
    /** formatter for this log handler */
    private LogFormatter formatter;   
    /** minimal level for which this log handler will publish records */
    private int level = Integer.MIN_VALUE;
    
    /**
     * Default constructor for subclasses.
     */
    protected LogHandler()
    {
    }

    /**
     * Publish a <code>LogRecord</code>.  This should append a
     * formatted string representation of the log record to the
     * streams associated with this handler.
     *
     * @param record The log record.
     */
    public abstract void publish(LogRecord record);
    
    /**
     * Set the formatter for this handler.
     *
     * @param formatter The formatter for this handler.
     */
    public void setFormatter(LogFormatter formatter)
    {
        // A null formatter is rejected, but getFormatter still returns null until setFormatter has
        // been called.
        if (formatter == null)
            throw new NullPointerException();
        
        this.formatter = formatter;
    }
    
    /**
     * Return the current formatter.
     *
     * @return The current formatter, or <code>null</code> if one is not
     * set.
     */
    public LogFormatter getFormatter()
    {
        return (this.formatter);
    }
    
    /**
     * Set the threshold of messages that this handler enables.
     *
     * @param level The new handler level.
     */
    public void setLevel(int level)
    {
        this.level = level;
    }
    
    /**
     * Check if a log record would be logged by this handler.
     *
     * @param record The log record.
     * @return <code>true</code> if the log record would be logged;
     * <code>false</code> if the log record would be discarded.
     */
    public boolean isLoggable(LogRecord record)
    {
        // Integer.MAX_VALUE disables the handler completely, even for records at MAX_VALUE.
        return (record.getLevel() >= level
                && level != Integer.MAX_VALUE);
    }
    
}
