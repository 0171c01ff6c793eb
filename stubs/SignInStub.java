/*
 * Starts a local HTTP server that answers auth 1 only for the given credentials and exposes its
 * URL.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.*;

/** Stand-in for the sign-in service on 127.0.0.1: auth 1 for the one user it knows; server.url points at it. */
public final class SignInStub {
    public static volatile int requests;

    public static void start(String user, String password) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/player_api.php", exchange -> {
            requests++;
            String known = "username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
            byte[] body = ("{\"user_info\":{\"auth\":" + (known.equals(exchange.getRequestURI().getRawQuery()) ? 1 : 0) + "}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }
}
