/*
 * Stand-in for the school's web service that lists the terms (trimestres): an HTTP server on this
 * machine that answers every GET with the rows of a text file, one "serial_tri,nombre_tri" a line,
 * as a JSON array of objects with those two keys.
 * Run: java stubs/TermServer.java <port> <file>   (e.g. java stubs/TermServer.java 8093 stubs/trimestres.txt)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TermServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String file = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                String[] row = line.split(",", 2);
                if (json.length() > 1) {
                    json.append(',');
                }
                json.append("{\"serial_tri\":").append(Integer.parseInt(row[0].trim()))
                        .append(",\"nombre_tri\":\"")
                        .append(row[1].trim().replace("\\", "\\\\").replace("\"", "\\\""))
                        .append("\"}");
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Serving " + file + " on http://127.0.0.1:" + port + "/");
    }
}
