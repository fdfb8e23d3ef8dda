// Stand-in for the app's resource server, a program of its own on the JDK's HttpServer.
// GET .../getTagResourceList/{tagId}?page=P&pageSize=N answers page P of that tag's list as JSON,
// [{"read_url": "http://<this server>/images/<name>"}, ...], read from data/{tagId}.txt (one image
// name a line); a tag without a data file gets 404. GET /images/<name> serves the placeholder PNGs.
// Start from the project's folder: java stubs/server/ResourceServer.java 8765
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ResourceServer {
    private static final Path DIR = Path.of("stubs", "server");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ResourceServer::handle);
        server.start();
        System.out.println("Resource server on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.contains("/getTagResourceList/") && Files.isRegularFile(DIR.resolve("data/" + name + ".txt"))) {
            List<String> images = Files.readAllLines(DIR.resolve("data/" + name + ".txt")).stream()
                    .filter(line -> !line.isBlank()).collect(Collectors.toList());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
            int from = Math.min(images.size(), (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * pageSize);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
            String json = images.subList(from, Math.min(images.size(), from + pageSize)).stream()
                    .map(image -> "{\"read_url\":\"" + base + image + "\"}")
                    .collect(Collectors.joining(",", "[", "]"));
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/images/") && Files.isRegularFile(DIR.resolve("images/" + name))) {
            send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve("images/" + name)));
        } else {
            send(exchange, 404, "text/plain", ("nothing at " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
