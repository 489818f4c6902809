package unnamed;

/**
 * Names of log levels.
 */
public final class LogLevel
{
    /**
     * Holds only static members, so the constructor is private and never called.
     */
    private LogLevel()
    {
    }
    
    /**
     * Returns the name of a level that has no name of its own: its number.
     *
     * @param level The severity level.
     * @return The level's name.
     */
    public static String nameOf(int level)
    {
        // Every level, even a negative one, gives its decimal digits: 700 gives "700".
        return Integer.toString(level);
    }
}
