package unnamed;

/**
 * Abstract class outlining an interface for WiFiDemo threads to
 * interact with a DemoHarness.
 * 
 */
public abstract class DemoThread extends Thread {
    
    /**
     * Informs the recipient that it should wrap up any work it's doing
     * and return as quickly as possible.
     * 
     * This is used by the DemoHarness to shut down the demo.
     * 
     */    
    public abstract void cancel();
    
    /**
     * Returns a String that should be displayed on screen during the
     * WiFiDemo.
     * 
     * This String will periodically be redrawn by the DemoHarness. 
     *
     * @return The description String.
     *
     */    
    public abstract String getDisplayString();
    
    /**
     * Returns whether the DemoThread believes it was successful.
     * 
     * @return The success boolean.
     *
     */    
    
    public abstract boolean isSuccessful();
    
}
