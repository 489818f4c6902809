/*
 * Looks up the pen's location by fetching a web page through HttpFetcher and cutting fields out of
 * its HTML. City and country come after one marker, state after a second and organization after a
 * third, each read up to the next delimiter. The non-empty fields are joined with ", " into the
 * display text. Any exception turns the result into "Unavailable". isSuccessful reports true only
 * when the whole parse completed.
 */
package unnamed;

import com.belravan.penlet.Penlet;
import com.belravan.penlet.PenletContext;

import java.io.IOException;

/**
 * DemoThread representing a thread that retrieves the IP address
 * location of the pen.
 * 
 */
public class IpLookupThread extends DemoThread {
    
    public IpLookupThread(Penlet p) {
        context = p.getContext();
        // This shows until run finishes, since the harness polls it while the thread is alive.
        displayText = "Searching...";
        penlet = p;
        finished = cancelled = false;
    }
    
    public void cancel() {
        cancelled = true;
    }
    
    public String getDisplayString() {
        return displayText;
    }
    
    public void run() {
        HttpFetcher hf = new HttpFetcher();
        String response = null;
        
        try {
            response = hf.fetch("http://www.ipaddresslocation.org/my-ip-address.php");
            
            String s = "visitor from: <strong> ";
            String city = "";
            String state = "";
            String country = "";
            String org = "";
            
            // A null page from fetch makes this throw, which the catch below turns into
            // "Unavailable".
            int ndx = response.indexOf(s);
            if (ndx < 0) throw new IOException("No marker " + s);
            response = response.substring(ndx + s.length());
            // City is everything up to the first comma after the marker. If there is no comma,
            // substring(0, -1) throws and the lookup fails.
            ndx = response.indexOf(',');
            city = response.substring(0, ndx);
            response = response.substring(ndx+1);
            
            ndx = response.indexOf('<');
            // For "Paris, France</strong>" the city is "Paris" and the country is " France", which
            // keeps its leading space.
            country = response.substring(0, ndx);
            
            s = "Your IP State: <b>";
            // Each search starts after the previous cut, so the markers must appear in this order
            // in the page.
            ndx = response.indexOf(s);
            if (ndx < 0) throw new IOException("No marker " + s);
            response = response.substring(ndx + s.length());
            ndx = response.indexOf('<');
            state = response.substring(0, ndx);
            
            s = "Your Organization: <b>";
            ndx = response.indexOf(s);
            if (ndx < 0) throw new IOException("No marker " + s);
            response = response.substring(ndx + s.length());
            ndx = response.indexOf('<');
            org = response.substring(0, ndx);
            
            response = "";
        
            // A separator follows a field only when a later field is non-empty, so the text never
            // ends in ", ". For example, city "Paris", empty state and org, and country " France"
            // give "Paris,  France".
            if (!city.equals("")) {
                response += city;
                if (!(state+country+org).equals("")) {
                    response += ", ";
                }
            }            
            if (!state.equals("")) {
                response += state;
                if (!(country+org).equals("")) {
                    response += ", ";
                }
            }            
            if (!country.equals("")) {
                response += country;
                if (!org.equals("")) {
                    response += ", ";
                }                
            }            
            if (!org.equals("")) {
                response += org;
            }
            // This is set only after every marker was found and joined.
            finished = true;
        } catch (Exception e) {
            response = null;
        }
        
        // response is null here only when an exception was caught.
        if (response == null) {
            displayText = "Unavailable";
        } else {
            displayText = response;
        }
    }
    
    public boolean isSuccessful() {
        return finished;
    }
    
    private static int bufferSize = 4096;
    
    private PenletContext context;
    private String displayText;
    private Penlet penlet;
    private boolean cancelled = false;
    private boolean finished;
}
