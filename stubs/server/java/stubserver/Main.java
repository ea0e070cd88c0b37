package stubserver;

import java.io.File;

/**
 * Starts the replacement backend: {@code Main [port] [dataDir] [seedDir]}, defaults 8443,
 * target/server-data and stubs/server/data, on loopback. The certificate and the clients' trust
 * store are kept in the data folder.
 */
public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        File dataDir = new File(args.length > 1 ? args[1] : "target/server-data");
        File seedDir = new File(args.length > 2 ? args[2] : "stubs/server/data");
        StubServer server = new StubServer(port, dataDir, seedDir, dataDir);
        server.start();
        System.out.println("[stub-server] GOD_MODE=" + server.godMode());
        System.out.println("[stub-server] trust store: -Djavax.net.ssl.trustStore="
                + server.trustStore().getAbsolutePath() + " -Djavax.net.ssl.trustStorePassword=" + Tls.PASSWORD);
    }
}
