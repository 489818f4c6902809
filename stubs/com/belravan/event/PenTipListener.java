/* Stand-in for the pen platform: receives pen tip events. */
package com.belravan.event;

import com.belravan.afp.PageInstance;
import com.belravan.penlet.Region;

public interface PenTipListener
{
    public void penDown(long time, Region region, PageInstance pageInstance);
    
    public void penUp(long time, Region region, PageInstance pageInstance);
    
    public void singleTap(long time, int x, int y);
    
    public void doubleTap(long time, int x, int y);
}
