/*
 * Runs the WiFiDemo penlet end to end through PenHost. Each test feeds menu keys as standard
 * input, captures standard output, and checks the screen lines and the run record kept in penlet
 * storage. Storage goes to a temporary folder. The two location tests point the HTTP proxy
 * settings either at a local IpLocationSite that serves a small address table or at a port with
 * nothing listening.
 */
package com.belravan.wifidemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belravan.penlet.PenHost;
import iplocation.IpLocationSite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs WiFiDemo in the example host, with the menu keys as its standard input. */
public class WiFiDemoTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    
    @Before
    public void useTemporaryStorage()
    {
        // PenletContext reads this property when PenHost builds it, so it must be set before
        // runPen; the rule has created the root folder by the time this runs.
        System.setProperty("penlet.storage", tmp.getRoot().getPath());
    }
    
    /** Runs the host on the keys, and waits up to ten seconds for the awaited text in its output. */
    private static String runPen(String keys, String awaited) throws Exception
    {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(keys.getBytes()));
        System.setOut(new PrintStream(captured, true));
        try
        {
            // PenHost.main returns only after the keys run out and the penlet is destroyed, so the
            // loop waits for text written later by other threads, at most 100 checks of 100 ms.
            PenHost.main(new String[] {WiFiDemo.class.getName()});
            for (int i = 0; i < 100 && !captured.toString().contains(awaited); i++)
            {
                Thread.sleep(100);
            }
            return captured.toString();
        }
        finally
        {
            // Restored even when the host throws, so later tests write to the real streams.
            System.setIn(in);
            System.setOut(out);
        }
    }
    
    private static List<String> screens(String output)
    {
        List<String> screens = new ArrayList<String>();
        for (String line : output.split("\n"))
        {
            // Display prints a line only when the shown text changes, so this keeps each new
            // screen in order, plus keys handed back to the system.
            if (line.startsWith("[display] ") || line.startsWith("Menu event"))
            {
                screens.add(line);
            }
        }
        return screens;
    }
    
    private String record() throws Exception
    {
        return new String(Files.readAllBytes(new File(tmp.getRoot(), "TestResults/class unnamed.IpLookupThread").toPath()));
    }
    
    private static int freePort() throws Exception
    {
        // Port 0 lets the system pick a free port; closing the socket leaves nothing listening on
        // it.
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }
    
    @Test
    public void menusNavigateAndBackAtTheTopGoesToTheSystem() throws Exception
    {
        // Two R keys go down two menu levels and two L keys climb back. The third L at the top is
        // handed to the system, then q stops the host.
        String output = runPen("R\nR\nL\nL\nL\nq\n", "destroyed.");
        
        assertTrue(output.contains("INFO:\033[0;32mWiFiDemo.initApp\033[0m"));
        assertTrue(output.contains("initialized."));
        List<String> expected = new ArrayList<String>();
        expected.add("[display] Select a demo to run");
        expected.add("[display] Location demo");
        expected.add("[display] Get my location");
        expected.add("[display] Location demo");
        expected.add("[display] Select a demo to run");
        expected.add("Menu event L went to the system.");
        assertEquals(expected, screens(output));
        assertTrue(output.contains("WIFIDEMO: Deactivated"));
    }
    
    @Test
    public void locationDemoShowsWhereTheSiteSaysAndRecordsTheRun() throws Exception
    {
        File table = tmp.newFile("ip-locations.txt");
        Files.write(table.toPath(), "127.|Lyon|Auvergne|France|Other Net\n127.0.0.|Paris|Ile-de-France|France|Example Net\n".getBytes());
        int port = freePort();
        IpLocationSite.main(new String[] {String.valueOf(port), table.getPath()});
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port));
        
        String location = "Paris, Ile-de-France, France, Example Net";
        String output = runPen("R\nR\nR\n", "[display] " + location);
        
        List<String> screens = screens(output);
        assertEquals("[display] " + location, screens.get(screens.size() - 1));
        String record = record();
        assertTrue(record, record.contains("Demo started. class unnamed.IpLookupThread\n"));
        assertTrue(record, record.endsWith("Demo terminated. " + location + ", true\n"));
    }
    
    @Test
    public void locationDemoShowsUnavailableWhenTheSiteIsDown() throws Exception
    {
        System.setProperty("http.proxyHost", "localhost");
        // Nothing listens on this fresh port, so the lookup cannot connect.
        System.setProperty("http.proxyPort", String.valueOf(freePort()));
        
        // L while the demo's label shows brings its menu back rather than going to the parent;
        // the next L goes to the parent.
        String output = runPen("R\nR\nR\nL\nL\n", "[display] Unavailable");
        
        List<String> screens = screens(output);
        // Timing decides where Searching... and Unavailable fall among the other screens, so they
        // are removed. What follows the label's first, empty screen must then be the two menus
        // that the L keys bring back.
        List<String> menus = screens.subList(screens.indexOf("[display] ") + 1, screens.size());
        menus.remove("[display] Searching...");
        menus.remove("[display] Unavailable");
        assertEquals(Arrays.asList("[display] Get my location", "[display] Location demo"), menus);
        assertTrue(output.contains("[display] Unavailable"));
        assertTrue(record(), record().endsWith("Demo terminated. Unavailable, false\n"));
    }
}
