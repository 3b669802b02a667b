/*
 * Stand-in for the ad event server that NativeHttpClient posts to, which can't be had here.
 * It listens on 127.0.0.1, keeps and prints each JSON event POSTed to PATH, and answers 200.
 * Alone: java -cp target/classes eventserver.EventServer [port], then run the app with
 * -Doo.event.url=http://127.0.0.1:port/api/landing/dlog/game/v1
 */
package eventserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventServer {
    public static final String PATH = "/api/landing/dlog/game/v1";

    public final List<String> events = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    public EventServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (post) {
                String event = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                events.add(event);
                System.out.println("event server got: " + event);
            }
            exchange.sendResponseHeaders(post ? 200 : 405, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("event server on " + new EventServer(args.length > 0 ? Integer.parseInt(args[0]) : 8787).url());
    }
}
