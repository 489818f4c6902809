/* Stand-in for the IP location web site that IpLookupThread reads. It answers
 * GET /my-ip-address.php with a page that tells where the requesting client's address is, looked up
 * in a table file, read anew for each request: one line an address prefix,
 * prefix|city|state|country|organization; the longest matching prefix wins, and an address with
 * no line gets empty fields. The pen reaches it as its HTTP proxy (http.proxyHost, http.proxyPort).
 * Usage: IpLocationSite PORT TABLE_FILE */
package iplocation;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class IpLocationSite
{
    public static void main(String[] args) throws IOException
    {
        int port = Integer.parseInt(args[0]);
        String table = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/my-ip-address.php", exchange -> {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            String[] found = {"", "", "", "", ""};
            for (String line : Files.readAllLines(Paths.get(table), StandardCharsets.UTF_8))
            {
                String[] fields = line.split("\\|", -1);
                if (fields.length == 5 && address.startsWith(fields[0]) && fields[0].length() >= found[0].length())
                {
                    found = fields;
                }
            }
            byte[] page = ("<html><body>\n<p>Your IP address: " + address + "</p>\n"
                    + "<p>IP location: visitor from: <strong> " + found[1] + "," + found[3] + "</strong></p>\n"
                    + "<p>Your IP State: <b>" + found[2] + "</b></p>\n"
                    + "<p>Your Organization: <b>" + found[4] + "</b></p>\n</body></html>\n")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream body = exchange.getResponseBody())
            {
                body.write(page);
            }
        });
        server.start();
        System.out.println("IP location site stand-in on port " + port + ", table " + table);
    }
}
