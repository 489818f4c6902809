/* Stand-in for the pen platform: the example host, which does the pen's part in running a penlet.
 * It loads the penlet named by its argument, starts it, and hands it the pen's menu keys typed on
 * standard input, one a line: D next, U previous, R select, L back. q or the end of input stops it. */
package com.belravan.penlet;

import com.belravan.event.MenuEvent;
import com.belravan.event.MenuEventListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PenHost
{
    public static void main(String[] args) throws Exception
    {
        Penlet penlet = (Penlet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
        penlet.context = new PenletContext();
        penlet.logger = new Logger(penlet.getClass().getSimpleName(), System.out);
        penlet.initApp();
        penlet.activateApp(0, null);
        
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String key;
        while ((key = in.readLine()) != null && !(key = key.trim().toUpperCase()).equals("Q"))
        {
            // A key's event id is its letter's code: 68 D, 85 U, 82 R, 76 L.
            if (key.length() == 1 && "DURL".indexOf(key.charAt(0)) >= 0
                    && !((MenuEventListener)penlet).handleMenuEvent(new MenuEvent(key.charAt(0))))
            {
                System.out.println("Menu event " + key + " went to the system.");
            }
        }
        penlet.deactivateApp(0);
        penlet.destroyApp();
    }
}
