package unnamed;

/**
 * Formatter for log records.
 */
public abstract class LogFormatter
{
    /**
     * Create a new formatter that must be extended by subclasses.
     */
    protected LogFormatter()
    {
    }
    
    /**
     * Format a string representation of the specified record.
     *
     * @param record The log record to format.
     * @return The formatted record.
     */
    public abstract String format(LogRecord record);
}
