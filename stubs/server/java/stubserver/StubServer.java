package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend gateway (https://host/gateway2server/...), which can't be had:
 * an HTTPS server on loopback that answers the app's POSTs from its own stored state.
 * Each controller of the gateway is a {@link Controller}; add new ones in {@link #StubServer}.
 * Bodies come as plain JSON or in the app's encoding ({@link Codec}); answers are flat JSON.
 * GETs of /gateway2server/... are the web pages the app opens; /fileDown-service/... is answered
 * by the same controllers; /files/... are the pictures users uploaded.
 */
public final class StubServer {

    static final String GATEWAY = "/gateway2server/";
    static final String STATIC = "/static/";
    static final String FILES = "/files/";
    static final String FILE_DOWN = "/fileDown-service/";

    private final Map<String, Controller> controllers = new HashMap<>();
    private final Gson gson = new Gson();
    private final int requestedPort;
    private final File tlsDir;
    private final Store store;
    private final Catalog catalog;
    private final AppServer appServer;
    private HttpsServer server;
    private ExecutorService executor;

    /**
     * @param port    0 for any free port
     * @param dataDir where the state is kept
     * @param seedDir the data files the server ships (stubs/server/data)
     * @param tlsDir  where the certificate and the clients' trust store are kept
     */
    public StubServer(int port, File dataDir, File seedDir, File tlsDir) throws IOException {
        requestedPort = port;
        this.tlsDir = tlsDir;
        if (!dataDir.isDirectory() && !dataDir.mkdirs() || !tlsDir.isDirectory() && !tlsDir.mkdirs()) {
            throw new IOException("cannot create " + dataDir + " or " + tlsDir);
        }
        store = new Store(dataDir);
        catalog = new Catalog(seedDir);
        appServer = new AppServer(store, catalog, dataDir);
        for (Controller controller : new Controller[]{
                new BasicController(), new BasicFController(), new RulecheckController(),
                new CoCoController(), new CommonController(), new AfterOrderController(),
                new TradeController(), new BankCardController(), new BorrowerController(),
                new BeforeOrderController(), new CustodyController(), new ActivePayController(),
                new DepositPayController(), new SettleController(), new UserBackCardController(),
                new RuleController(), new TripartiteController(), new HelpHomeController(),
                new JiufuController(), new MaterialController(), new ContractController(), new VivoController()}) {
            controllers.put(controller.name, controller);
        }
    }

    public synchronized void start() throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(Tls.context(tlsDir)));
        server.createContext(GATEWAY, exchange -> gateway(exchange, GATEWAY));
        server.createContext(AppServer.PATH, appServer);
        V2Gateway.register(server, store, catalog);
        server.createContext(FILE_DOWN, exchange -> gateway(exchange, FILE_DOWN));
        server.createContext(STATIC, exchange -> file(exchange, STATIC, new File(catalog.dir, "static")));
        server.createContext(FILES, exchange -> file(exchange, FILES, store.filesDir()));
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        System.out.println("[stub-server] listening on https://localhost:" + port() + GATEWAY);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's GOD_MODE preference value for this server (host[:port]). */
    public String godMode() {
        return "localhost:" + port();
    }

    /** The trust store clients are given as javax.net.ssl.trustStore (password {@link Tls#PASSWORD}). */
    public File trustStore() {
        return new File(tlsDir, Tls.TRUST_STORE);
    }

    public Store store() {
        return store;
    }

    private void gateway(HttpExchange exchange, String prefix) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        int slash = path.indexOf('/');
        Controller controller = slash < 0 ? null : controllers.get(path.substring(0, slash));
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "https://" + (host == null ? godMode() : host) + "/";
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                Call call = new Call(query(exchange.getRequestURI().getRawQuery()), store, catalog, base);
                Controller.Page page = controller == null ? null : controller.show(path.substring(slash + 1), call);
                System.out.println("[stub-server] GET " + path + (page == null ? " -> 404" : ""));
                if (page == null) {
                    send(exchange, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, page.type, page.body);
                }
                return;
            }
            String text = new String(Tls.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            boolean plain = text.startsWith("{");
            JsonReader reader = new JsonReader(new StringReader(plain ? text : Codec.decrypt(text)));
            reader.setLenient(true);
            JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
            Call call = new Call(body, store, catalog, base);
            JsonObject answer = controller == null ? null : controller.handle(path.substring(slash + 1), call);
            if (answer == null) {
                System.out.println("[stub-server] no handler for " + path);
                send(exchange, 404, "text/plain", ("no handler for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[stub-server] " + path + (plain ? " (plain)" : "") + " -> "
                    + answer.get("respCode").getAsString());
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            System.out.println("[stub-server] " + path + " failed: " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A page's query parameters as the body its call reads. */
    private static JsonObject query(String rawQuery) throws UnsupportedEncodingException {
        JsonObject parameters = new JsonObject();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                parameters.addProperty(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return parameters;
    }

    private void file(HttpExchange exchange, String prefix, File folder) throws IOException {
        File root = folder.getCanonicalFile();
        File file = new File(root, exchange.getRequestURI().getPath().substring(prefix.length())).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
