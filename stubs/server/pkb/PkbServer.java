// Stand-in for the tax office's lookup server (POST /ajax/pkb), which no machine here reaches. It
// answers from the vehicles in kendaraan.tsv beside it. Start: java stubs/server/pkb/PkbServer.java PORT
package pkb;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PkbServer {
    /** The data file's columns from this one on are amounts in whole rupiah; JUMLAH is their sum. */
    private static final String FIRST_AMOUNT = "PKB POKOK";

    public static HttpServer start(int port, Path data) throws IOException {
        List<String> rows = Files.readAllLines(data, StandardCharsets.UTF_8);
        String[] columns = rows.get(0).split("\t");
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ajax/pkb", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8).split("&")) {
                String[] keyValue = pair.split("=", 2);
                form.put(keyValue[0], keyValue.length < 2 ? ""
                        : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8).trim());
            }
            String body = "{\"message\":\"Kendaraan Tidak Ditemukan\"}";
            for (String row : rows.subList(1, rows.size())) {
                String[] values = row.split("\t", -1);
                if (values[0].equalsIgnoreCase(form.get("ba")) && values[1].equals(form.get("nomor"))
                        && values[2].equalsIgnoreCase(form.get("seri"))) {
                    body = record(columns, values);
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String record(String[] columns, String[] values) {
        StringBuilder json = new StringBuilder("{\"GetDataRanmor\":[{");
        long total = 0;
        boolean amount = false;
        for (int i = 3; i < columns.length; i++) {
            amount |= columns[i].equals(FIRST_AMOUNT);
            if (amount) {
                total += Long.parseLong(values[i]);
            }
            json.append('"').append(columns[i]).append("\":\"")
                    .append(values[i].replace("\\", "\\\\").replace("\"", "\\\"")).append("\",");
        }
        return json.append("\"JUMLAH\":\"").append(total).append("\"}]}").toString();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port, Path.of(args.length > 1 ? args[1] : "stubs/server/pkb/kendaraan.tsv"));
        System.out.println("Lookup stand-in at http://127.0.0.1:" + port + "/ajax/pkb");
    }
}
