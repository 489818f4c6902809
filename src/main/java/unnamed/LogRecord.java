package unnamed;

/**
 * A log record to be sent to a <code>LogChannel</code> handler.
 */
public class LogRecord
{
    
    private int level;
    private String source;
    private long timestamp;
    private String message;
    private Throwable thrown;
    private String className;
    private String methodName;
    
    /**
     * Create a new log record.  Only classes of this package may
     * create records.
     */
    LogRecord()
    {
    }
    
    /**
     * Returns the severity level of this log record.
     *
     * @return The severity level.
     */
    public int getLevel()
    {
        return level;
    }
    
    /**
     * Set the severity level for this log record.
     *
     * @param level The new log record level.
     */
    public void setLevel(int level)
    {
        this.level = level;
    }
    
    /**
     * Returns the name of the {@link LogChannel} that created this record.
     */
    public String getSource()
    {
        return source;
    }
    
    /**
     * Set the name of the channel that created this record.
     */
    public void setSource(String src)
    {
        this.source = src;
    }
    
    /**
     * Returns the log message.
     */
    public String getMessage()
    {
        return message;
    }
    
    /**
     * Set the log message.
     */
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    /**
     * Set the timestamp when the {@link LogChannel} creates this record.
     */
    public void setTimestamp(long ms)
    {
        // The timestamp is stored but has no getter, so formatters cannot read it.
        this.timestamp = ms;
    }
    
    /**
     * Returns the name of the Java class where the
     * {@link LogChannel} raised this log record.
     */
    public String getClassName()
    {
        return className;
    }
    
    /**
     * Set the source class name raised in this record.
     */
    public void setClassName(String name)
    {
        className = name;
    }
    
    /**
     * Returns the name of the Java method where the
     * {@link LogChannel} raised this log record.
     */
    public String getMethodName()
    {
        return methodName;
    }
    
    /**
     * Set the source method raised by this record.
     */
    public void setMethodName(String name)
    {
        methodName = name;
    }
    
    /**
     * Returns the error that caused this log record to be raised.
     */
    public Throwable getThrown()
    {
        return thrown;
    }
    
    public void setThrown(Throwable error)
    {
        thrown = error;
    }

}
