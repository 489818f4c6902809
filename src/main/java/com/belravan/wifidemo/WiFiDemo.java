package com.belravan.wifidemo;

import com.belravan.afp.PageInstance;
import com.belravan.display.Display;
import com.belravan.display.Transition;
import com.belravan.event.MenuEvent;
import com.belravan.event.MenuEventListener;
import com.belravan.event.PenTipListener;
import com.belravan.event.StrokeListener;
import com.belravan.event.SystemEvent;
import com.belravan.event.SystemEventListener;
import com.belravan.penlet.Penlet;
import com.belravan.penlet.Region;
import com.belravan.ui.MediaPlayer;

import unnamed.BrowseMenu;
import unnamed.DemoMenu;
import unnamed.Log;

/**
 * The main penlet for the WiFi Demo.
 * 
 */
public class WiFiDemo extends Penlet implements MenuEventListener, PenTipListener, StrokeListener, SystemEventListener
{   
    /** Player enabling for auxiliary audio file sound effects **/
    private MediaPlayer player;
    
    /** Display object for drawing on/updating the pen tablet display. */
    private Display display;
    
    /** Simple helper object in charge of building and returning a menu structure. */
    private DemoMenu menuBuilder;
    
    /** Current active menu displayed on OLED */
    private BrowseMenu currentMenu;
    
    /** Flag indicating that we are in the menu (true) or not (false) */
    private boolean menuActive;   
    
    /**
     * Gets called when the application is loaded in memory.
     */
    public void initApp()
    {
        // Routes the Log helper to this penlet's logger output stream before anything is logged
        // through it; until then Log.enabled is false and its calls do nothing.
        Log.initLogger(logger);
        // Logged at level 800 with the tag as class name and the method name as location, and with
        // no message text.
        Log.logTagged("WiFiDemo", "initApp", null);
        logger.info("initialized.");
    }

    /**
     * Gets called when the application is activated on the pen tablet.
     */
    public void activateApp(int alertType, Object info[])
    { 
        logger.info("activated.");
        
        // We're interested in receiving any pen tip or stroke events.
        context.addPenTipListener(this);
        context.addStrokeListener(this);
        
        // The display has to be fetched before showMenu, since BrowseMenu.show reads and sets the
        // display transition.
        display = context.getDisplay();
        
        // A fresh menu tree is built on every activation, so focus and navigation state do not
        // survive a deactivate and reactivate.
        menuBuilder = new DemoMenu(this);
        showMenu(menuBuilder.mainMenu, Transition.RIGHT_TO_LEFT);
    }

    /**
     * Gets called when the application is deactivated on the pen tablet.
     */
    public void deactivateApp(int alertID)
    {
        logger.info("deactivated.");
        
        // We're not interested in any more events.
        context.removeStrokeListener(this);
        // The stroke listener is removed twice; the second removal has no listener left to remove.
        context.removePenTipListener(this);
        context.removeStrokeListener(this);
        System.out.println("WIFIDEMO: Deactivated");
    }
    
    public void destroyApp()
    {
        logger.info("destroyed.");
    }
    
    public void penDown(long time, Region region, PageInstance pageInstance)
    {
        // do nothing
    }

    public void penUp(long time, Region region, PageInstance pageInstance)
    {
        // do nothing
    }

    /**
     * Implementation of stroke event.  Strokes are ignored.
     */
    public void strokeCreated(long time, Region region, PageInstance pageInstance)
    {
        // do nothing
    }
  
    public boolean canProcessOpenPaperEvents()
    {
        // We're interested in open paper events.
        return true;
    }

    
    /**
     * Handles the MenuEvents from the OLED (top) control panel
     */
    public boolean handleMenuEvent(MenuEvent menuEvent)
    {
        
        // Event id 76 is the same id BrowseMenu.handleEvent treats as "back to parent menu".
        if (76 == menuEvent.getId())
        {
            // At the top-level menu there is nothing to go back to, so returning false passes the
            // back event on to the system.
            if (currentMenu.getParent() == null)
                return false; // let OS handle this
            
            // When another screen is showing, back first brings the current menu up again rather
            // than moving to its parent.
            if (!menuActive)
            {
                // return to the menu
                menuActive = true;
                
                // play transition and show the current menu again
                currentMenu.show(display, Transition.LEFT_TO_RIGHT);
                
                return true; // event has been consumed
            }  
        }
        
        // If the menu isn't active, the penlet is showing some other type of display
        if (!menuActive)
        {
            // While the menu is hidden, every other menu event is swallowed so that it cannot
            // navigate a menu that is not on screen.
            return true;
        }
        
        // process the current menu
        BrowseMenu oldCurrentMenu = currentMenu;
        // player is never assigned in this class, so it is null here and BrowseMenu.playSound
        // skips every sound.
        BrowseMenu newMenu = currentMenu.handleEvent(menuEvent, display, player);
        
        // A menu action may call showMenu while handling the event; in that case currentMenu has
        // already moved and the returned menu must not overwrite it.
        if (oldCurrentMenu == currentMenu)
        {
            // if current menu has not changed yet, then update
            currentMenu = newMenu;
        }
        
        return true; // consume event
    }
    
    public void singleTap(long l, int i, int j)
    {
        // don't care
    }
    
    public void doubleTap(long l, int i, int j)
    {
        // don't care
    }
    
    public void handleSystemEvent(SystemEvent systemEvent)
    {
        // don't care
    }
    
    /**
     * This makes the given menu current and marks the menu as active; the transition applies only
     * to this one show.
     */
    public void showMenu(BrowseMenu menu, Transition transition)
    {
        this.currentMenu = menu;
        menu.show(display, transition);
        menuActive = true;
    }
    
    /**
     * Only clears the flag; the menu stays on the display until something else replaces it.
     */
    public void hideMenu()
    {
        this.menuActive = false;
    }
}
