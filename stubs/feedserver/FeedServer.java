/*
 * Stand-in for the short-video feed server, which can't be had here. It serves a folder of video
 * files on loopback: the POST <base>/<page>/downloads/0/<key>/no/ that the app sends is answered
 * with a JSON array of the videos of that page, and GET /files/<name> sends a file itself.
 * Run: java stubs/feedserver/FeedServer.java <folder of .mp4 files> [port]
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedServer {
    public static final int PAGE_SIZE = 10;
    private final File folder;
    private final HttpServer server;

    public FeedServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the app's feed.url setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/status/all/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The folder's .mp4 files in a stable order: by name. */
    private List<File> videos() {
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".mp4"));
        List<File> videos = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        videos.sort(null);
        return videos;
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String[] parts = exchange.getRequestURI().getPath().split("/");
        int downloads = Arrays.asList(parts).indexOf("downloads");
        if (parts.length == 3 && parts[1].equals("files")) {
            for (File video : videos()) {
                if (video.getName().equals(parts[2])) {
                    send(exchange, "video/mp4", Files.readAllBytes(video.toPath()));
                    return;
                }
            }
        } else if (exchange.getRequestMethod().equals("POST") && downloads > 0 && parts[downloads - 1].matches("\\d+")) {
            send(exchange, "application/json", page(Integer.parseInt(parts[downloads - 1]),
                    "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/").getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    /** The JSON array of one page of videos, each field filled from its file. */
    private String page(int page, String filesUrl) {
        List<File> videos = videos();
        StringBuilder json = new StringBuilder("[");
        for (int i = page * PAGE_SIZE; i < Math.min(videos.size(), (page + 1) * PAGE_SIZE); i++) {
            String name = videos.get(i).getName();
            String url = filesUrl + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
            String title = name.substring(0, name.lastIndexOf('.'));
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"video\":").append(quote(url))
                    .append(",\"image\":").append(quote(url))
                    .append(",\"userimage\":").append(quote(url))
                    .append(",\"user\":").append(quote(folder.getName()))
                    .append(",\"name\":").append(quote(title))
                    .append(",\"like\":false}");
        }
        return json.append("]").toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Sends the body with its Content-Length, so that downloads can show their progress. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        FeedServer server = new FeedServer(new File(args[0]).getAbsoluteFile(), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Feed server of " + server.videos().size() + " videos; start the app with -Dfeed.url=" + server.url());
    }
}
