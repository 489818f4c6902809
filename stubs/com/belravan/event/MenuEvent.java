/* Stand-in for the pen platform: a press of one of the pen's menu keys. */
package com.belravan.event;

public class MenuEvent
{
    private final int id;
    
    public MenuEvent(int id)
    {
        this.id = id;
    }
    
    /** The key: 68 next, 85 previous, 82 select, 76 back. */
    public int getId()
    {
        return id;
    }
}
