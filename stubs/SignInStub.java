import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Stand-in for the server list's sign-in service: player_api.php on 127.0.0.1 answers auth 1 for
 * the users it was started with (name, password, ...) and auth 0 for anyone else. start() points
 * the system property server.url at it.
 */
public final class SignInStub {
    public static volatile int requests;

    public static HttpServer start(String... users) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/player_api.php", exchange -> {
            requests++;
            HashMap<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
            }
            int auth = 0;
            for (int i = 0; i + 1 < users.length; i += 2) {
                if (users[i].equals(query.get("username")) && users[i + 1].equals(query.get("password"))) {
                    auth = 1;
                }
            }
            byte[] body = ("{\"user_info\":{\"auth\":" + auth + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }
}
