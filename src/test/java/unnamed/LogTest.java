/*
 * Checks that log records reach a stream handler in ANSI colour, and that the channel threshold
 * and the handler level each filter them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class LogTest
{
    private static final String EOL = System.getProperty("line.separator");
    
    @Test
    public void formatsSourceLevelLocationAndMessageInColour()
    {
        LogChannel channel = LogChannel.getChannel("format");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        channel.addHandler(new StreamLogHandler(out, new ConsoleFormatter()));
        
        // Level 900 is expected to show as WARN with Cls.mth as its location; info carries no
        // location.
        channel.logWithLocation(900, "Cls", "mth", "careful");
        channel.info("plain");
        
        assertEquals("\033[1;36m[format] \033[1;33mWARN:\033[0;33mCls.mth\033[1;33m: careful\033[0m" + EOL
                + "\033[1;36m[format] \033[1;32mINFO\033[1;32m: plain\033[0m" + EOL, out.toString());
    }
    
    @Test
    public void dropsRecordsBelowTheChannelThresholdOrTheHandlerLevel()
    {
        LogChannel channel = LogChannel.getChannel("filter");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        LogHandler handler = new StreamLogHandler(out, new ConsoleFormatter());
        channel.addHandler(handler);
        
        // This record falls below the channel's starting threshold; the next passes the lowered
        // threshold but not the handler's starting level.
        channel.log(700, "below the channel threshold");
        channel.setThreshold(Integer.MIN_VALUE);
        channel.log(700, "below the handler level");
        assertEquals("", out.toString());
        
        // A record at exactly the handler level passes, and 700 has no name, so its number is
        // printed.
        handler.setLevel(700);
        channel.log(700, "passed");
        assertEquals("\033[1;36m[filter] \033[1;34m700\033[1;34m: passed\033[0m" + EOL, out.toString());
    }
}
