/* Stand-in for the pen platform: receives the pen's system events. */
package com.belravan.event;

public interface SystemEventListener
{
    public void handleSystemEvent(SystemEvent systemEvent);
}
