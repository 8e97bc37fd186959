/*
 * Builds the TLS parts of the http client from the platform's defaults. createTrustManager returns
 * the first X.509 manager of the default TrustManagerFactory. createSslSocketFactory wraps a given
 * manager in a TLS SSLContext. Callers pass the same manager to both, so the socket factory and
 * the client check certificates the same way. getHostnameVerifier hands out OkHttp's standard
 * verifier.
 */
package app.common.http.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS settings of the http client: the platform's trusted certificates and the standard host
 * name check. Plain http (the server on this machine) is not affected by them.
 */
public class SslConfig {

    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's installed CA certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Reaching here means the default factory offered no X.509 manager; an unchecked
            // exception stops the client from being built without one.
            throw new IllegalStateException("No X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate, and a null SecureRandom takes the
            // default random source.
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
