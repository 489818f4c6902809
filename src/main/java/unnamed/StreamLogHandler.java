package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A log handler that writes log records to an output stream.
 *
 * <p>Log records are output to the specified
 * {@link java.io.OutputStream}.</p>
 *
 * <p>Each <code>StreamLogHandler</code> is preferrably accompanied
 * by a {@link ConsoleFormatter} to format the output of the log
 * record.</p>
 */
public class StreamLogHandler extends LogHandler
{
    private PrintStream printStream;
    
    public StreamLogHandler(OutputStream stream, LogFormatter formatter)
    {
        setStream(stream);
        setFormatter(formatter);
        // The default level means records below 800 are dropped unless setLevel is called
        // afterwards.
        setLevel(800); // default threshold is information and above
    }
    
    /**
     * Replacing the stream closes the previous PrintStream, along with whatever stream it wraps.
     */
    protected synchronized void setStream(OutputStream stream)
    {
        if (stream == null)
        {
            throw new NullPointerException();
        }
        else if (printStream != null)
        {
            printStream.flush();
            printStream.close();
        }
        // A PrintStream is used directly rather than wrapped a second time.
        if (stream instanceof PrintStream)
        {
            printStream = (PrintStream)stream;
        }
        else
        {
            printStream = new PrintStream(stream);
        }
    }
    
    public void publish(LogRecord record)
    {
        if (!isLoggable(record))
        {
            return;
        }
        
        PrintStream ps = printStream;
        if (ps == null)
        {
            return;
        }
        
        LogFormatter formatter = getFormatter();
        if (formatter != null)
        {
            ps.print(formatter.format(record));
        }
    }

}
