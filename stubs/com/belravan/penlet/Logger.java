/* Stand-in for the pen platform: a penlet's logger, which writes to the stream the host gives it. */
package com.belravan.penlet;

import java.io.OutputStream;
import java.io.PrintStream;

public class Logger
{
    private final String      name;
    private final PrintStream out;
    
    public Logger(String name, PrintStream out)
    {
        this.name = name;
        this.out = out;
    }
    
    public String getName()
    {
        return name;
    }
    
    public OutputStream getOutputStream()
    {
        return out;
    }
    
    public void info(String message)
    {
        out.println(message);
    }
}
