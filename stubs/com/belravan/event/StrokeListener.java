/* Stand-in for the pen platform: receives the strokes written with the pen. */
package com.belravan.event;

import com.belravan.afp.PageInstance;
import com.belravan.penlet.Region;

public interface StrokeListener
{
    public void strokeCreated(long time, Region region, PageInstance pageInstance);
}
