package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The server's certificate: self-signed for "localhost" and 127.0.0.1, made with the JDK's keytool
 * the first time a folder is used and kept there, so a trust store handed to a client stays valid
 * across restarts. Clients trust it through {@link #TRUST_STORE} (javax.net.ssl.trustStore).
 */
public final class Tls {

    public static final String TRUST_STORE = "truststore.jks";
    public static final String PASSWORD = "changeit";
    private static final String KEY_STORE = "server-key.p12";

    private Tls() {
    }

    public static SSLContext context(File dir) throws Exception {
        File keyStore = new File(dir, KEY_STORE);
        if (!keyStore.isFile() || !new File(dir, TRUST_STORE).isFile()) {
            make(dir);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void make(File dir) throws IOException, InterruptedException {
        File tmp = new File(dir, "tls-" + System.nanoTime());
        if (!tmp.mkdirs()) {
            throw new IOException("cannot create " + tmp);
        }
        File cert = new File(tmp, "server.pem");
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", new File(tmp, KEY_STORE).getPath(),
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "server", "-file", cert.getPath(),
                "-storetype", "PKCS12", "-keystore", new File(tmp, KEY_STORE).getPath(), "-storepass", PASSWORD);
        keytool("-importcert", "-noprompt", "-alias", "stub-server", "-file", cert.getPath(),
                "-storetype", "JKS", "-keystore", new File(tmp, TRUST_STORE).getPath(), "-storepass", PASSWORD);
        for (String name : new String[]{KEY_STORE, TRUST_STORE}) {
            Files.move(new File(tmp, name).toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.delete(cert.toPath());
        Files.delete(tmp.toPath());
        System.out.println("[stub-server] new certificate for localhost/127.0.0.1 in " + dir);
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        File bin = new File(System.getProperty("java.home"), "bin");
        File tool = new File(bin, "keytool");
        if (!tool.isFile()) {
            tool = new File(bin, "keytool.exe");
        }
        List<String> command = new ArrayList<>();
        command.add(tool.getPath());
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), "UTF-8");
        if (process.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed: " + output);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
