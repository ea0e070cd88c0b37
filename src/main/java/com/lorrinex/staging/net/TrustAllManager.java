/*
 * Installs a process-wide default SSL socket factory for HttpsURLConnection whose certificate
 * checks go to the platform's default X509 trust manager, so chains are still validated against
 * the system CAs. trustAllCertificates wraps one instance of this class in a TLS context and sets
 * that context's factory as the default. Each later check looks up the system manager again and
 * forwards the call.
 */
package com.lorrinex.staging.net;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    /**
     * Created on the first trustAllCertificates call and reused by later calls, which still build
     * a fresh SSLContext each time.
     */
    private static TrustManager[] trustManagers;
    private static final X509Certificate[] emptyCertificates = new X509Certificate[0];

    public static void trustAllCertificates() {

        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new TrustAllManager()};
        }

        SSLContext sslContext = null;

        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Affects HttpsURLConnection instances created afterwards that are not given their own
        // socket factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /** Looks up the platform's default trust manager that validates against the system CAs. */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager the factory offers; initializing with a null
            // KeyStore selects the system trust store.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        } catch (KeyStoreException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A CertificateException from the delegate or from the lookup propagates and makes the
        // handshake reject the server chain.
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Always the same shared empty array, so no accepted issuers are advertised.
        return emptyCertificates;
    }
}
