// Stands in for the app's server (register.php, update_coin.php, get_coin.php, get_app_ads.php),
// which can't be had: a small HTTP server on 127.0.0.1 for the tests and the start.
package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    // Read relative to the working directory; Maven runs the tests from the project root.
    public static final String OFFERS_FILE = "stubs/app/server/offers.json";

    private final Map<String, Long> coinsByToken = new ConcurrentHashMap<>();
    private HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/register.php", exchange -> answer(exchange, register()));
        server.createContext("/api/update_coin.php", exchange -> answer(exchange, updateCoin(params(exchange))));
        server.createContext("/api/get_coin.php", exchange -> answer(exchange, getCoin(params(exchange))));
        server.createContext("/api/get_app_ads.php", exchange -> answer(exchange, getAppAds(params(exchange))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private String register() {
        String token = UUID.randomUUID().toString();
        coinsByToken.put(token, 0L);
        JsonObject result = new JsonObject();
        result.addProperty("success", "1");
        result.addProperty("token", token);
        return result.toString();
    }

    private String updateCoin(Map<String, String> params) {
        String token = params.get("token");
        if (token == null || !coinsByToken.containsKey(token)) {
            return "{\"success\":\"0\"}";
        }
        try {
            coinsByToken.put(token, Long.parseLong(params.get("coins")));
        } catch (NumberFormatException e) {
            return "{\"success\":\"0\"}";
        }
        return "{\"success\":\"1\"}";
    }

    private String getCoin(Map<String, String> params) {
        Long coins = params.get("token") == null ? null : coinsByToken.get(params.get("token"));
        if (coins == null) {
            return "{\"success\":\"0\"}";
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", "1");
        result.addProperty("coins", String.valueOf(coins));
        return result.toString();
    }

    // "offer" is 1-based: offer 1 is the first entry of the offers file.
    private String getAppAds(Map<String, String> params) throws IOException {
        JsonArray offers = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(OFFERS_FILE)), StandardCharsets.UTF_8)).getAsJsonArray();
        int offer;
        try {
            offer = Integer.parseInt(params.get("offer"));
        } catch (NumberFormatException e) {
            offer = 0;
        }
        JsonObject result = new JsonObject();
        if (offer < 1 || offer > offers.size()) {
            result.addProperty("success", 0);
            return result.toString();
        }
        JsonArray appDetail = new JsonArray();
        appDetail.add(offers.get(offer - 1));
        result.addProperty("success", 1);
        result.add("AppDetail", appDetail);
        return result.toString();
    }

    // The query string and a form-encoded body (what RequestParams posts) both count.
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        addPairs(params, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return params;
    }

    private static void addPairs(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
