/*
 * Stand-in for the feed's web site, which this build can't reach: a small HTTP server on this
 * machine's loopback address that serves the files of one folder (by default the sample RSS 2.0,
 * Atom and RDF feeds beside this file). Asked for "NAME.gz" where only NAME exists, it sends NAME
 * gzip-compressed, with Content-Encoding: gzip.
 *
 * Start: java -cp target/classes feedserver.FeedServer [folder] [port]  (port 8089 by default,
 * the one the string Rss38947_rss_feed_url names).
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

public final class FeedServer {
    private final HttpServer server;
    private final File folder;

    public FeedServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path);
        boolean gzip = !file.isFile() && path.endsWith(".gz");
        if (gzip) {
            file = new File(folder, path.substring(0, path.length() - 3));
        }
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (gzip) {
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(compressed)) {
                out.write(body);
            }
            body = compressed.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/feedserver");
        FeedServer feedServer = new FeedServer(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        feedServer.start();
        System.out.println("Serving " + folder + " at http://localhost:" + feedServer.getPort() + "/");
    }
}
