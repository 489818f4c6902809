/* Stand-in for the pen platform: what the pen gives a running penlet: its screen, its storage and its listeners. */
package com.belravan.penlet;

import com.belravan.display.Display;
import com.belravan.event.PenTipListener;
import com.belravan.event.StrokeListener;
import com.belravan.storage.PenletStorage;

import java.io.File;
import java.util.Vector;

public class PenletContext
{
    private final Display       display = new Display();
    private final PenletStorage storage = new PenletStorage(new File(System.getProperty("penlet.storage", "storage")));
    private final Vector        penTipListeners = new Vector();
    private final Vector        strokeListeners = new Vector();
    
    public void addPenTipListener(PenTipListener listener)
    {
        penTipListeners.addElement(listener);
    }
    
    public void removePenTipListener(PenTipListener listener)
    {
        penTipListeners.removeElement(listener);
    }
    
    public void addStrokeListener(StrokeListener listener)
    {
        strokeListeners.addElement(listener);
    }
    
    public void removeStrokeListener(StrokeListener listener)
    {
        strokeListeners.removeElement(listener);
    }
    
    public Display getDisplay()
    {
        return display;
    }
    
    public PenletStorage getInternalPenletStorage()
    {
        return storage;
    }
    
    /** The stand-in pen has no settings, such as its power-off timer, for a property to change. */
    public void setProperty(String key, String value)
    {
    }
}
