/*
 * Stand-in for the job board server, which can't be had here. It answers the app's four POST
 * endpoints from the offers in offres.json beside this file, each as {"success":1,"product":[...]}
 * or {"success":0} when nothing matches. start() brings it up on a free port of this machine and
 * points the JVM's http.proxyHost and http.proxyPort at it, so the app's
 * http://jobboard.example/mobile/android/... URLs reach it unchanged.
 */
package jobboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobBoard {

    private static final List<String> ENDPOINTS = List.of(
            "gatAllEmploi.php", "emploiforSecteur.php", "gatAllSecteur.php", "gatInfoEmploi.php");

    public static void start() throws IOException, JSONException {
        JSONArray offres = new JSONArray(new String(
                Files.readAllBytes(Paths.get("stubs/server/jobboard/offres.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/mobile/android/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            if (!ENDPOINTS.contains(endpoint)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            try {
                answer(exchange, select(offres, endpoint, nom(exchange)));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** The offers, or the distinct sectors, that the endpoint answers for the posted nom. */
    private static JSONArray select(JSONArray offres, String endpoint, String nom) throws JSONException {
        JSONArray product = new JSONArray();
        Set<String> secteurs = new HashSet<>();
        for (int i = 0; i < offres.length(); i++) {
            JSONObject offre = offres.getJSONObject(i);
            String secteur = offre.getString("SecteurActivite");
            if (endpoint.equals("gatAllSecteur.php")) {
                if (secteurs.add(secteur)) product.put(new JSONObject().put("SecteurActivite", secteur));
            } else if (endpoint.equals("gatAllEmploi.php")
                    || endpoint.equals("emploiforSecteur.php") && secteur.equals(nom)
                    || endpoint.equals("gatInfoEmploi.php") && offre.getString("id").equals(nom)) {
                product.put(offre);
            }
        }
        return product;
    }

    /** The form field nom of the request's body, or null. */
    private static String nom(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            if (field.startsWith("nom=")) return URLDecoder.decode(field.substring(4), "UTF-8");
        }
        return null;
    }

    private static void answer(HttpExchange exchange, JSONArray product) throws IOException, JSONException {
        JSONObject json = new JSONObject().put("success", product.length() > 0 ? 1 : 0);
        if (product.length() > 0) json.put("product", product);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
