package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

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
            exchange.sendResponseHeaders(301, -1);
            exchange.close();
        });
        server.start();
        try
        {
            HttpFetcher fetcher = new HttpFetcher();
            assertEquals("hello", fetcher.fetch(base + "/page"));
            assertEquals("hello", fetcher.fetch(base + "/moved"));
            assertNull(fetcher.fetch(base + "/missing"));
        }
        finally
        {
            server.stop(0);
        }
    }
}
