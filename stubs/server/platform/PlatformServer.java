/**
 * Stand-in for the live-teaching platform server (JDK only), on 127.0.0.1:
 * POST /api/login (username, password) and POST /api/loginWeb (uuid, token); other paths 404.
 * Accounts come from accounts.txt beside this file. Start: java stubs/server/platform/PlatformServer.java PORT
 */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformServer {

    /**
     * Keyed by the first tab-separated column, each value is the whole six-column row, whose
     * columns one to five are read as password, usercode, numeric userid, display name and class
     * name; a repeated key keeps the later row.
     */
    private final Map<String, String[]> accounts = new HashMap<>();
    /**
     * Maps each token handed out by login to its account row; entries are never removed, so every
     * issued token stays valid while the server runs.
     */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        // Port 0 lets the system pick a free port, which is why the bound port is read back from
        // the server before printing.
        HttpServer server = start(Integer.parseInt(args[0]), Path.of("stubs/server/platform/accounts.txt"));
        System.out.println("platform listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, Path accountsFile) throws IOException {
        PlatformServer platform = new PlatformServer();
        for (String line : Files.readAllLines(accountsFile, StandardCharsets.UTF_8)) {
            String[] account = line.split("\t");
            // Comment lines and rows with other than exactly six columns are skipped without any
            // message.
            if (!line.startsWith("#") && account.length == 6) platform.accounts.put(account[0], account);
        }
        // Bound to the loopback address only; a backlog of 0 asks for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", platform::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())
                || !path.equals("/api/login") && !path.equals("/api/loginWeb")) {
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Each pair splits at its first '=', so 'password=a=b' yields 'a=b'; parts with no '=' are
        // dropped, a repeated key keeps its last value, and an empty body gives an empty form.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String json = path.equals("/api/login") ? login(form) : loginWeb(form);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Both handled paths always answer HTTP 200; success or failure is carried only in the
        // JSON code field.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String login(Map<String, String> form) {
        String[] account = accounts.get(form.getOrDefault("username", ""));
        // A missing username looks up the empty key and a missing password never equals the stored
        // one, so both end in 401.
        if (account == null || !account[1].equals(form.get("password"))) {
            return "{\"code\":401,\"msg\":\"账号或密码错误\"}";
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        // Column four is written as a bare JSON number, so it must parse as a long.
        return "{\"code\":200,\"msg\":\"登录成功\",\"token\":" + quote(token)
                + ",\"data\":{\"usercode\":" + quote(account[2]) + ",\"userid\":" + Long.parseLong(account[3])
                + ",\"username\":" + quote(account[4]) + ",\"photoPath\":\"\",\"classinfos\":[{\"name\":"
                + quote(account[5]) + "}]}}";
    }

    private String loginWeb(Map<String, String> form) {
        String[] account = tokens.get(form.getOrDefault("token", ""));
        String uuid = form.getOrDefault("uuid", "");
        // The token is checked before the uuid, so an unknown token gives 401 even when the uuid
        // is empty.
        if (account == null) return "{\"code\":401,\"msg\":\"登录已失效，请重新登录\"}";
        if (uuid.isEmpty()) return "{\"code\":400,\"msg\":\"二维码无效\"}";
        System.out.println("web login " + uuid + " confirmed by " + account[0]);
        return "{\"code\":200,\"msg\":\"登录成功\"}";
    }

    private static String quote(String text) {
        // Backslashes are escaped before quotes so that the backslash added in front of a quote is
        // not itself doubled; all other characters pass through unchanged.
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
