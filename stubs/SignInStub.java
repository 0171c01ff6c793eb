import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Stand-in for the sign-in service: player_api.php on 127.0.0.1 answers auth 1 for the users it was started with
 * (name, password, ...), auth 0 for others, and counts the requests. It points server.url at itself.
 */
public final class SignInStub {
    public static volatile int requests;

    public static HttpServer start(String... users) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/player_api.php", exchange -> {
            requests++;
            List<String> query = Arrays.stream(exchange.getRequestURI().getRawQuery().split("[&=]")).map(part -> URLDecoder.decode(part, StandardCharsets.UTF_8)).toList();
            int auth = 0;
            for (int i = 0; i + 1 < users.length; i += 2) {
                auth |= List.of("username", users[i], "password", users[i + 1]).equals(query) ? 1 : 0;
            }
            byte[] body = ("{\"user_info\":{\"auth\":" + auth + "}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
