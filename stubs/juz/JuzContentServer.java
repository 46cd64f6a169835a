// Stand-in for the juz video host: serves this folder (kaynak1/, kaynak2/) over HTTP at the juz.video.url base.
package juz;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

public final class JuzContentServer {
    /** Serves the files under root (e.g. "stubs/juz") at the base URL of juz.video.url; stop() it when done. */
    public static HttpServer start(String root) throws IOException {
        URL base = new URL(System.getProperty("juz.video.url", "http://localhost:8089/"));
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(),
                base.getPort() < 0 ? base.getDefaultPort() : base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath().substring(base.getPath().length()));
            if (file.isFile()) {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
