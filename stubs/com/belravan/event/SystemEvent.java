/* Stand-in for the pen platform: an event sent by the pen's system. */
package com.belravan.event;

public class SystemEvent
{
}
