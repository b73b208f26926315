/*
 * Stand-in for the app's ad server (not rebuilt). Serves the ads in ads.properties:
 *   GET /ad?slot=S       {"code":0,"message":"ok","data":<the slot's ad>}, or code 1 when it has none
 *   GET /opened?id=I, GET /clicked?id=I   records the report, answers {"code":0}
 * Run: java stubs/adserver/AdServer.java [port] [ads file]   (defaults 18089, stubs/adserver/ads.properties)
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {

    /** Reports received, as "opened:ID" or "clicked:ID". */
    public static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port, String adsFile) throws IOException {
        Properties ads = new Properties();
        try (Reader in = new FileReader(adsFile, StandardCharsets.UTF_8)) {
            ads.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ad", exchange -> {
            String slot = query(exchange).getOrDefault("slot", "");
            String ad = ads.getProperty(slot);
            answer(exchange, ad == null ? "{\"code\":1,\"message\":\"no ad for slot " + slot.replace("\"", "") + "\"}"
                    : "{\"code\":0,\"message\":\"ok\",\"data\":" + ad + "}");
        });
        for (String event : new String[]{"opened", "clicked"}) {
            server.createContext("/" + event, exchange -> {
                REPORTS.add(event + ":" + query(exchange).get("id"));
                System.out.println("ad " + event + ": " + query(exchange).get("id"));
                answer(exchange, "{\"code\":0,\"message\":\"ok\"}");
            });
        }
        server.start();
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port, args.length > 1 ? args[1] : "stubs/adserver/ads.properties");
        System.out.println("Ad server on http://127.0.0.1:" + port + "/");
    }
}
