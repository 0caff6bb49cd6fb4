package com.hikvision.netsdk;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web server of a simulated camera on port 80 of its address: it serves the pictures of its
 * face libraries (GET /ISAPI/Intelligent/facePic?type=faceLib&libID=FDID&picID=PID) to callers that
 * answer its HTTP digest challenge with the camera's user and password.
 */
class PictureServer {
    private static final String TAG = "SimulatedCameras";
    private static final String REALM = "IP Camera";

    static HttpServer start(SimulatedCameras.Device device) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(device.ip, 80), 0);
            String nonce = new BigInteger(64, new SecureRandom()).toString(16);
            server.createContext("/ISAPI/Intelligent/facePic", exchange -> serve(device, nonce, exchange));
            server.start();
            return server;
        } catch (Exception e) {
            Log.e(TAG, device.ip + " cannot serve pictures: " + e);
            return null;
        }
    }

    private static void serve(SimulatedCameras.Device device, String nonce, HttpExchange exchange) throws java.io.IOException {
        String uri = exchange.getRequestURI().toString();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorized(device, nonce, exchange.getRequestMethod(), authorization)) {
            exchange.getResponseHeaders().add("WWW-Authenticate",
                    "Digest realm=\"" + REALM + "\", qop=\"auth\", nonce=\"" + nonce + "\"");
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        byte[] picture = null;
        synchronized (device) {
            SimulatedCameras.Lib lib = device.libs.get(query.get("libID"));
            SimulatedCameras.Face face = lib == null ? null : lib.faces.get(query.get("picID"));
            picture = face == null ? null : face.picture;
        }
        Log.i(TAG, device.ip + " GET " + uri + (picture == null ? " not found" : ""));
        if (picture == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, picture.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(picture);
        }
    }

    private static boolean authorized(SimulatedCameras.Device device, String nonce, String method, String header) {
        Map<String, String> p = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)=\"?([^\",]*)\"?").matcher(header);
        while (m.find()) {
            p.put(m.group(1), m.group(2));
        }
        String ha1 = md5(device.user + ":" + REALM + ":" + device.password);
        String ha2 = md5(method + ":" + p.get("uri"));
        String expected = md5(ha1 + ":" + nonce + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop") + ":" + ha2);
        return device.user.equals(p.get("username")) && nonce.equals(p.get("nonce")) && expected.equals(p.get("response"));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
