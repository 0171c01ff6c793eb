import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.util.*;

/** Stand-in for the sign-in service on 127.0.0.1: auth 1 for the users (name, password, ...) it knows; server.url points at it. */
public final class SignInStub {
    public static volatile int requests;

    public static void start(String... users) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/player_api.php", exchange -> {
            requests++;
            int auth = 0;
            for (int i = 0; i + 1 < users.length; i += 2) {
                String known = "username=" + URLEncoder.encode(users[i], "UTF-8") + "&password=" + URLEncoder.encode(users[i + 1], "UTF-8");
                auth |= known.equals(exchange.getRequestURI().getRawQuery()) ? 1 : 0;
            }
            byte[] body = ("{\"user_info\":{\"auth\":" + auth + "}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }
}
