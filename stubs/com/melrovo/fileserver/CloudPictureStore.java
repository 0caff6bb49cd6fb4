package com.melrovo.fileserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the platform's cloud picture storage, a small HTTP server on 127.0.0.1 that the
 * host starts: it answers the paths IsupCloud calls (pool list, best node, picture write) and
 * serves every picture it holds at its path, those the app writes and those the platform puts.
 */
public class CloudPictureStore {
    private static final String TAG = "CloudPictureStore";
    private static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger();
    private static HttpServer server;

    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", CloudPictureStore::serve);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        pictures.clear();
    }

    /** The platform stores a picture at a path. */
    public static void put(String path, byte[] picture) {
        pictures.put(path, picture);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Log.i(TAG, exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (path.equals("/HikCStor/PoolList")) {
            reply(exchange, 200, "{\"PoolCount\":\"1\",\"IsTruncated\":\"false\"}".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/HikCStor/BestNode")) {
            reply(exchange, 200, ("{\"Token\":\"" + UUID.randomUUID() + "\",\"GatewayIP\":\"127.0.0.1\",\"GatewayPort\":\""
                    + server.getAddress().getPort() + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/HikCStor/Picture/Write") && "POST".equals(exchange.getRequestMethod())) {
            byte[] picture = part(exchange, "Picture");
            if (picture == null) {
                reply(exchange, 400, new byte[0]);
                return;
            }
            String url = "/HikCStor/Picture/" + nextId.incrementAndGet();
            pictures.put(url, picture);
            reply(exchange, 200, ("{\"PictureUrl\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (pictures.containsKey(path)) {
            reply(exchange, 200, pictures.get(path));
        } else {
            reply(exchange, 404, new byte[0]);
        }
    }

    /** The body of the multipart form field of that name. */
    private static byte[] part(HttpExchange exchange, String name) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String b = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(b))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
