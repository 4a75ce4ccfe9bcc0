/*
 * Stand-in for the app's remote config server (http://www.config-host.example/configs/...), which
 * does not exist here. It serves the files of a folder by their path and answers 404 for anything
 * else; the folder www beside this file holds configs/<package>/dados.json for the app.
 * Run with the JDK alone: java stubs/config-server/configserver/ConfigServer.java [port] [folder]
 * and point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 */
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {

    private final HttpServer server;

    /** Starts serving folder on the loopback address; port 0 takes a free port. */
    public ConfigServer(int port, Path folder) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request names an absolute URI; only its path counts here.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            int status = 200;
            byte[] body;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/config-server/www");
        ConfigServer server = new ConfigServer(port, folder);
        System.out.println("Serving " + folder.toAbsolutePath() + " on 127.0.0.1:" + server.getPort());
    }
}
