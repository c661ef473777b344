// Stands in for Discord's webhook endpoint: takes a POST on 127.0.0.1, prints its JSON body, answers 204.
package stubs.discord;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebhookEndpoint {

    /** Every POSTed body, in the order received. */
    public static final List<String> BODIES = new CopyOnWriteArrayList<>();

    /** Starts the endpoint on 127.0.0.1 (port 0 = a free port); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    BODIES.add(body);
                    System.out.println(body);
                }
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.err.println("Webhook endpoint on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
