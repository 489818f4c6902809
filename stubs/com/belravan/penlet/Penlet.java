/* Stand-in for the pen platform: the base class of a penlet, the app that the pen loads and runs. */
package com.belravan.penlet;

public abstract class Penlet
{
    protected PenletContext context;
    protected Logger        logger;
    
    public PenletContext getContext()
    {
        return context;
    }
    
    public abstract void initApp();
    
    public abstract void activateApp(int alertType, Object[] info);
    
    public abstract void deactivateApp(int alertID);
    
    public abstract void destroyApp();
}
