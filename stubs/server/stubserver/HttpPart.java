// Stand-in server (stand-in for the app's backend, which can't be had here): its HTTP side. Media
// uploads (PUT /chat/<chat>/<msg>-<attachment>-<user>, PUT /avatar/<user>-<uuid>) and downloads
// (GET of the same path; its thumbnail, "_sm" or "_sm.jpg", is a picture upload itself and, for an
// upload that is no picture, such as a drawing, a placeholder: one grey square, as this server
// renders nothing), share links (GET /share/<id>),
// the location service's delta endpoints (POST /command, GET /query/<path>, ?token=) and
// POST /support/feedback.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

final class HttpPart {

    private final StubServer server;
    private final HttpServer http;

    HttpPart(StubServer server, int port) throws IOException {
        this.server = server;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] in = read(ex.getRequestBody());
            StubServer.log("http %s %s (%d bytes)", method, path, in.length);
            synchronized (server) {
                if (method.equals("PUT") && path.length() > 1) {
                    String key = path.substring(1);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    server.media.remove(key);
                    server.media.put(key, in);
                    server.mediaTypes.put(key, type == null ? "application/octet-stream" : type);
                    // No body: the app reads nothing back but the request URL.
                    send(ex, 200, "text/plain", new byte[0]);
                } else if (method.equals("POST") && path.equals("/command")) {
                    StubServer.Client client = new StubServer.Client();
                    client.user = server.userForToken(param(ex, "token"));
                    json(ex, 200, server.handle(client, null, new String(in, StandardCharsets.UTF_8)));
                } else if (method.equals("GET") && path.startsWith("/query/")) {
                    StubServer.Client client = new StubServer.Client();
                    client.user = server.userForToken(param(ex, "token"));
                    JsonObject query = new JsonObject();
                    JsonObject node = query;
                    for (String p : path.substring("/query/".length()).split("/")) {
                        node = Tree.child(node, p, true);
                    }
                    JsonObject frame = new JsonObject();
                    frame.addProperty("action", "delta.query");
                    frame.addProperty("key", server.newId());
                    frame.add("body", query);
                    json(ex, 200, server.handle(client, null, frame.toString()));
                } else if (method.equals("POST") && path.equals("/support/feedback")) {
                    JsonObject entry = new JsonParser().parse(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    entry.addProperty("user", server.userForToken(auth == null ? null : auth.replaceFirst("(?i)^bearer ", "")));
                    entry.addProperty("created", System.currentTimeMillis());
                    JsonObject merge = new JsonObject();
                    Tree.child(merge, "feedback", true).add(server.newId(), entry);
                    JsonObject body = new JsonObject();
                    body.add("$merge", merge);
                    server.tree.apply(body, false);
                    send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET") && path.startsWith("/share/")) {
                    JsonObject link = server.share(path.substring("/share/".length()));
                    if (link == null) {
                        send(ex, 404, "text/plain", "no such link".getBytes(StandardCharsets.UTF_8));
                    } else {
                        json(ex, 200, link);
                    }
                } else if (method.equals("GET") && path.length() > 1) {
                    String key = path.substring(1);
                    if (!server.media.containsKey(key) && key.endsWith("_sm.jpg")) {
                        key = key.substring(0, key.length() - 4); // the thumbnail the app asks for by name
                    }
                    boolean thumbnail = !server.media.containsKey(key) && key.endsWith("_sm");
                    if (thumbnail) {
                        key = key.substring(0, key.length() - 3);
                    }
                    byte[] data = server.media.get(key);
                    if (data == null) {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else if (thumbnail && !server.mediaTypes.get(key).startsWith("image/")) {
                        send(ex, 200, "image/png", placeholder());
                    } else {
                        send(ex, 200, server.mediaTypes.get(key), data);
                    }
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            StubServer.log("http failed: %s", e);
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A thumbnail for an upload that is no picture: a 64x64 grey square (PNG). */
    private static byte[] placeholder() throws IOException {
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = square.createGraphics();
        g.setColor(new Color(0x9e9e9e));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        return png.toByteArray();
    }

    private static String param(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
