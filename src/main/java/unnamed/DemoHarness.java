/*
 * Supervises one DemoThread from a thread of its own. The constructor chooses the demo by number,
 * and only 1 creates one (an IpLookupThread), so run requires n == 1. run starts the demo and
 * clears its old result file, then polls it every 100 ms until it dies. On each poll it passes on
 * stop requests and redraws the label when the demo's text changes. About once a second it keeps
 * the pen awake and logs a heartbeat. Each event is appended to a per-demo file in internal
 * storage, stamped with the milliseconds since run began.
 */
package unnamed;

import com.belravan.display.Display;
import com.belravan.display.Displayable;
import com.belravan.penlet.Penlet;
import com.belravan.penlet.PenletContext;
import com.belravan.storage.PenletStorage;
import com.belravan.ui.ScrollLabel;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Harness class for running and evaluating a WiFiDemo.
 * 
 */
public class DemoHarness implements Runnable {

    public DemoHarness(int n, Penlet p, boolean screen)
    {
        context = p.getContext();
        // The chained assignment clears all four flags at once.
        running = stopRequested = finished = succeeded = false;
        
        display = context.getDisplay();
        label = new ScrollLabel();
        visible = screen;
        // Stays 0 until run starts, so elapsed times are only meaningful for events logged from
        // run.
        startTime = 0;
        
        switch(n)
        {
            case 1:
                demo = new IpLookupThread(p);
                // This is below Thread.NORM_PRIORITY, so the demo yields to the harness's polling
                // loop.
                demo.setPriority(3);
                break;
            default:
                break;
        }
        
    }
    
    public void run()
    {
        startTime = System.currentTimeMillis();
        // With the pre-decrement at 922, the counter hits 0 on the tenth 100 ms pass, giving a
        // heartbeat roughly every second.
        int cycleCount = 10;
        String currentDisplayText = "";    
        
        running = true;
        succeeded = false;
        stopRequested = false;
        
        System.out.println("Spawned WiFiDemoHarness");
        // The demo runs while the old record is deleted. "Demo started" is logged only after the
        // delete, so it opens the new file.
        demo.start();
        
        PenletStorage storage = context.getInternalPenletStorage();
        try 
        {
            // The name uses Class.toString, for example "TestResults/class
            // unnamed.IpLookupThread". If the delete fails, later events are appended to the old
            // file.
            storage.delete("TestResults/" + demo.getClass().toString());
        }
        catch (IOException e) 
        {
            System.out.println("Failed to delete old demo record:" + "TestResults/" + demo.getClass().toString());
            e.printStackTrace();
        }     
        logEvent("Demo started. " + demo.getClass().toString());
        
        while(demo.isAlive())
        {
            if(--cycleCount <= 0)
            {
                // keep the pen from powering off while the demo runs
                context.setProperty("autopoweroff.reset", "1");
                cycleCount = 10;
                logEvent("Demo alive: " + demo.getDisplayString());
            }
            // The check runs on every pass, so cancel and interrupt repeat every 100 ms until the
            // demo thread ends.
            if(stopRequested)
            {
               demo.cancel();
               demo.interrupt();
            }
            // The first comparison is against "", so the demo's initial text is drawn on the first
            // pass.
            if(demo.getDisplayString().compareTo(currentDisplayText) != 0)
            {
                currentDisplayText = new String(demo.getDisplayString());
                Log.info("Drawing " + currentDisplayText);
                label.draw(currentDisplayText);
                // The label is updated even while hidden, so setVisible(true) shows the latest
                // text.
                showScreen(label);
            }
            
            try 
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e) 
            {
                e.printStackTrace();
            }
        }
        
        // This is read only after the demo thread has ended, so succeeded is false until then.
        succeeded = demo.isSuccessful();
        System.out.println("WiFiDemoHarness terminating: DisplayString:" + demo.getDisplayString());
        logEvent("Demo terminated. " + demo.getDisplayString() + ", " + demo.isSuccessful());
        label.draw(demo.getDisplayString(), true);
        showScreen(label);
               
        running = false;
        finished = true;
    }
    
    private void showScreen(Displayable displayable) 
    {
        if (visible) 
        {
            display.setCurrent(displayable);
        }
    }
    
    public void setVisible(boolean b) 
    {
        visible = b;
        if (visible) 
        {
            showScreen(label);
        }
    }
    
    void logEvent(String text)
    {
        PenletStorage ps = context.getInternalPenletStorage();
        long elapsed;
        OutputStream os = null;
        
        try
        {
            elapsed = System.currentTimeMillis() - startTime;
            // The file is opened in append mode and closed after each event, even when a write fails.
            os = ps.openOutputStream("TestResults/" + demo.getClass().toString(), true);
            System.out.println("Logging to " + "TestResults/" + demo.getClass().toString());
            // Each entry has the form "elapsed: text", for example "1203: Demo alive:
            // Searching...". The bytes use the platform's default encoding.
            os.write((elapsed + ": ").getBytes());
            os.write(text.getBytes());
            os.write('\n');
            os.close();
        }
        catch(IOException e)
        {   
            System.out.println("Couldn't record event to log");
            e.printStackTrace();
        }
        finally
        {
            try { if (os != null) os.close(); } catch (IOException e) { }
        }
        
    }
        
    public boolean succeeded;
    private boolean running;
    private boolean finished;
    
    private long startTime;
    
    private Display display;
    private ScrollLabel label;
    
    private boolean visible;
    private volatile boolean stopRequested;
    
    private PenletContext context;
    private DemoThread demo = null;
}
