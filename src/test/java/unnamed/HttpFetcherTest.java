/*
 * Runs HttpFetcher against local servers. One test checks the result for a 200, a redirect and a
 * missing page. The other uses a raw socket to see whether the fetch closes its connection
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class HttpFetcherTest
{
    @Test
    public void answersTheBodyFor200FollowsA301AndGivesNullForOtherCodes() throws Exception
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/page", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("hello".getBytes());
            exchange.close();
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().set("Location", base + "/page");
            // Length -1 sends no body. Location points at /page, so following the redirect must
            // give "hello".
            exchange.sendResponseHeaders(301, -1);
            exchange.close();
        });
        server.start();
        try
        {
            HttpFetcher fetcher = new HttpFetcher();
            assertEquals("hello", fetcher.fetch(base + "/page"));
            assertEquals("hello", fetcher.fetch(base + "/moved"));
            // No context matches /missing, so the server answers 404 and the fetch gives null.
            assertNull(fetcher.fetch(base + "/missing"));
        }
        finally
        {
            server.stop(0);
        }
    }
    
    @Test
    public void closesTheConnectionWhenTheFetchEnds() throws Exception
    {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            // An array lets the lambda hand its result to the test thread; the join below makes
            // the check come after the write.
            final int[] afterResponse = new int[1];
            Thread site = new Thread(() -> {
                try (Socket socket = server.accept())
                {
                    InputStream in = socket.getInputStream();
                    String request = "";
                    // Reads the request up to the blank line that ends its headers before
                    // answering.
                    while (!request.endsWith("\r\n\r\n"))
                    {
                        request += (char)in.read();
                    }
                    socket.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 4\r\n\r\nnone".getBytes());
                    socket.setSoTimeout(3000);
                    // -1 means the client closed its side within three seconds; a timeout or any
                    // other failure leaves -2.
                    afterResponse[0] = in.read();
                }
                catch (Exception e)
                {
                    afterResponse[0] = -2;
                }
            });
            site.start();
            assertNull(new HttpFetcher().fetch("http://localhost:" + server.getLocalPort() + "/missing"));
            site.join();
            assertEquals(-1, afterResponse[0]);
        }
    }
}
