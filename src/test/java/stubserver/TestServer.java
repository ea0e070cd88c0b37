/*
 * Test helper that runs the stub HTTPS server inside the test JVM and sends it JSON POSTs over
 * real TLS, parsing each answer into a Gson JsonObject. start() must run before post or postAt,
 * because it points the JVM's default trust store at the server's store, and HttpsURLConnection
 * needs that to accept the server's certificate. post prefixes StubServer.GATEWAY to a path, while
 * postAt takes a full route. Both build the URL from server.godMode() and the route.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Starts the replacement server in-process on a free loopback port, with its certificate in
 * target/stub-tls. The JVM trusts it through javax.net.ssl.trustStore, set here when the build did
 * not set it.
 */
public final class TestServer {

    /**
     * Every server started here is handed this one folder, resolved against the working directory,
     * so all of them look in the same place for TLS material.
     */
    public static final File TLS_DIR = new File("target/stub-tls");

    private TestServer() {
    }

    /** A server with a fresh, empty data folder under target/stub-data. */
    public static StubServer start() throws Exception {
        // A random UUID name gives each call its own new, empty folder, so servers started by
        // different tests never read each other's data.
        return start(new File("target/stub-data", UUID.randomUUID().toString()));
    }

    public static StubServer start(File dataDir) throws Exception {
        // Port 0 lets the system pick a free port, so runs in parallel or back to back don't
        // collide.
        StubServer server = new StubServer(0, dataDir, new File("stubs/server/data"), TLS_DIR);
        server.start();
        // The properties are set only when none is set, so a trust store chosen by the build wins
        // and must itself accept this certificate. JSSE reads them when the default SSL context is
        // first built, so this has to happen before the JVM's first HTTPS call.
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", server.trustStore().getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", Tls.PASSWORD);
        }
        return server;
    }

    /** POSTs a body to /gateway2server/&lt;path&gt; as the app does and returns the answer. */
    public static JsonObject post(StubServer server, String path, String body) throws Exception {
        return postAt(server, StubServer.GATEWAY + path, body);
    }

    /** POSTs a JSON body to the route (/gateway2server/..., /gatewayserver/..., /appserver/...) and returns the answer. */
    public static JsonObject postAt(StubServer server, String route, String body) throws Exception {
        URL url = new URL("https://" + server.godMode() + route);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an HTTP error status, so an error answer fails
        // the calling test as an exception instead of returning a body.
        String answer = new String(Tls.readAll(connection.getInputStream()), StandardCharsets.UTF_8);
        // The body must be a JSON object; an array or a bare value makes getAsJsonObject throw
        // IllegalStateException.
        return JsonParser.parseString(answer).getAsJsonObject();
    }
}
