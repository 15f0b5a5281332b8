/*
 * Stand-in for the street-view web service (a server: not rebuilt). It answers the pano query
 * that StreetActivity makes, GET /ws/streetview/v1/getpano?location=LAT,LNG, with the nearest
 * pano of the data file's "panos" within 1 km ({status 0, message, detail {id}}) or a refusal
 * ({status 346, message}), and serves the page GET /uri/v1/streetview?pano=ID that the app's
 * WebView then loads.
 */
package trackingserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StreetServer {

    private final HttpServer http;
    private final TrackingServer server;

    public StreetServer(int port, TrackingServer server) throws IOException {
        this.server = server;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/ws/streetview/v1/getpano", this::pano);
        http.createContext("/uri/v1/streetview", this::page);
    }

    public StreetServer start() {
        http.start();
        return this;
    }

    public void close() {
        http.stop(0);
    }

    private void pano(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject reply = new JsonObject();
        String[] at = query.getOrDefault("location", "").split(",");
        JsonObject best = null;
        if (at.length == 2) {
            try {
                double lat = Double.parseDouble(at[0]);
                double lon = Double.parseDouble(at[1]);
                double bestDistance = 1000;
                for (JsonElement e : server.store().array("panos")) {
                    JsonObject p = e.getAsJsonObject();
                    double d = Store.metres(lat, lon, Store.num(p, "lat"), Store.num(p, "lon"));
                    if (d <= bestDistance) {
                        bestDistance = d;
                        best = p;
                    }
                }
            } catch (NumberFormatException ignored) {
                // answered as no pano below
            }
        }
        if (best == null) {
            reply.addProperty("status", 346);
            reply.addProperty("message", "该位置附近没有街景");
        } else {
            reply.addProperty("status", 0);
            reply.addProperty("message", "query ok");
            JsonObject detail = new JsonObject();
            detail.addProperty("id", Store.str(best, "id"));
            detail.addProperty("description", Store.str(best, "name"));
            reply.add("detail", detail);
        }
        send(exchange, "application/json", reply.toString());
    }

    private void page(HttpExchange exchange) throws IOException {
        String id = query(exchange).getOrDefault("pano", "");
        JsonObject pano = Store.findBy(server.store().array("panos"), "id", id);
        String name = pano == null ? "没有这个街景" : Store.str(pano, "name");
        send(exchange, "text/html; charset=utf-8", "<html><body><h3>街景 " + id + "</h3><p>" + name + "</p></body></html>");
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
