package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HttpFetcher {
    
    /**
     * Reads the HTML obtained from the given URL address.
     *
     * This method handles HTTP requests that result in 200 or 301 responses.
     * 
     * @param address The address of the address to retrieve.
     * 
     * @return The HTML text from the requested URL, or <code>null</code>
     * for any other response code.
     *
     */
    public String fetch(String address) throws IOException {
        System.out.println("==========GET: "+address);
        
        String response = null;
        DataInputStream dataStream = null;
        HttpConnection connection = null;
        
        // open the HttpConnection, and set the request properties
        connection = (HttpConnection) Connector.open(address);
        try {
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0");
            connection.setRequestProperty("Content-Type", "text/html");
        
            int returnCode = connection.getResponseCode();
            System.out.println("==========returnCode: "+returnCode);
        
            if ((followRedirects) && (returnCode == 301)) {
            
                // We got a redirect response and should follow it
                String redirectUrl = connection.getHeaderField("Location");
                return fetch(redirectUrl);
            } 
            else if (returnCode == 200) {
                // We got success (200) response
            
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
            
                dataStream = connection.openDataInputStream();
            
                byte[] data = new byte[1024];
                int b;
                // Reading stops when read returns 0 or less, so a read returning 0 also ends the body.
                while ((b = dataStream.read(data)) > 0) {
                    bos.write(data, 0, b);
                }
                // The bytes are decoded with the platform default charset.
                response = new String(bos.toByteArray());
            }
        } finally {
            if (dataStream != null) {
                dataStream.close();
            }
            connection.close();
        }
        
        return response;
    }
    
    private boolean followRedirects = true;
}
