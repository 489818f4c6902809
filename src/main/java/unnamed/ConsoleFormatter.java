/*
 * Formats each log record as one colored console line: an optional "[source] " prefix, the level
 * name in a bold color picked by level, an optional class and method location in the regular color
 * of the same level, the message, a reset sequence and the line separator. Colors come from two
 * parallel threshold ladders, so a level between two thresholds takes the color of the next higher
 * one. A record's throwable is not put into the returned text; its stack trace is printed on its
 * own as a side effect of formatting.
 */
package unnamed;

/**
 * Format a log record in the style of a console logger.
 */
public final class ConsoleFormatter extends LogFormatter
{
    /**
     * The line separator string to use.
     */
    private static final String lineSeparator;
    
    static
    {
        // Falls back to "\n" when the property is unset.
        String sep = System.getProperty("line.separator");
        lineSeparator = (sep != null) ? sep : "\n";
    }

    /*
     * Format the record with ANSI color codes.
     */
    public String format(LogRecord record)
    {
        StringBuffer buf = new StringBuffer();
        
        if (record.getSource() != null)
        {
            buf.append("\033[1;36m");
            buf.append('[').append(record.getSource()).append("] ");
        }
        
        int level = record.getLevel();
        
        String boldColor = ansiBoldColor(level);
        buf.append(boldColor).append(levelName(level));
         
        // A record from logTagged("WiFiDemo", "initApp", null) on channel "app" at level 800 gives
        // "[app] INFO:WiFiDemo.initApp" plus the color codes; the colon stays in the bold color
        // because the plain color is appended after it.
        if (record.getClassName() != null)
        {
            buf.append(':');
            buf.append(ansiColor(level)).append(record.getClassName());
 
            if (record.getMethodName() != null)
            {
                buf.append('.').append(record.getMethodName());
            }
        }
        else if (record.getMethodName() != null)
        {
            buf.append(':').append(ansiColor(level)).append(record.getMethodName());
        }
        
        if (record.getMessage() != null)
        {
            // Switches back to the bold color so the message is not shown in the plain location
            // color.
            buf.append(boldColor).append(": ").append(record.getMessage());
        }

        // Resets all attributes so the colors do not carry over into later output.
        buf.append("\033[0m");
        buf.append(lineSeparator);
        
        // Because this runs inside format, the trace is printed before the caller writes the
        // returned line.
        if (record.getThrown() != null)
        {
            // the stack trace is printed separately from the formatted text
            record.getThrown().printStackTrace();
        }
        
        return buf.toString();
    }
    
    private static String levelName(int level)
    {
        switch (level)
        {
        case 400:   return "DEBUG";
        case 800:   return "INFO";
        case 900:   return "WARN";
        case 1000:  return "ERROR";
        // Levels other than the four listed, such as 850, take their name from LogLevel.
        default:    return (LogLevel.nameOf(level));
        }
    }
    
    private static String ansiBoldColor(int level)
    {
        // The thresholds are tested in ascending order. For example, 850 fails the first three
        // tests and stops at "< 900", so it gets the green entry.
        if (level < 400)      return "\033[1;37m"; // WHITE
        if (level < 700)      return "\033[1;35m"; // MAGENTA
        if (level < 800)      return "\033[1;34m"; // BLUE
        if (level < 900)      return "\033[1;32m"; // GREEN
        if (level < 1000)     return "\033[1;33m"; // YELLOW
        
        return "\033[1;31m"; // RED
    }
    
    private static String ansiColor(int level)
    {
        if (level < 400)      return "\033[0;37m"; // WHITE
        if (level < 700)      return "\033[0;35m"; // MAGENTA
        if (level < 800)      return "\033[0;34m"; // BLUE
        if (level < 900)      return "\033[0;32m"; // GREEN
        if (level < 1000)     return "\033[0;33m"; // YELLOW
        
        return "\033[0;31m"; // RED
    }
}
