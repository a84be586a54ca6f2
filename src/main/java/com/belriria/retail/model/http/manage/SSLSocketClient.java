/*
 * Builds the TLS parts for an OkHttp client. It provides a trust manager that passes server chain
 * checks to the platform default trust manager, a socket factory whose context uses that manager,
 * and OkHttp's hostname verifier. The default manager is looked up once when the class loads, so a
 * failed lookup surfaces then, as an error from class initialization.
 */
package com.belriria.retail.model.http.manage;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 校验证书与主机名的 SSL 配置 (使用系统默认信任库).
 */
public class SSLSocketClient {

    private static final X509TrustManager DEFAULT_TRUST = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system default trust store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            // This runs in a static initializer, so the exception reaches callers as an
            // ExceptionInInitializerError on first use of the class.
            throw new RuntimeException(e);
        }
        // Reached only when the factory returns no X509 trust manager.
        throw new IllegalStateException("No default X509TrustManager");
    }

    private static final X509TrustManager SERVER_TRUST = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Throws CertificateException when the default manager rejects the chain, which fails
            // the handshake.
            DEFAULT_TRUST.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return DEFAULT_TRUST.getAcceptedIssuers();
        }
    };

    /**
     * OkHttp 在 JDK 9+ 上要求与 SSLSocketFactory 一起给出 TrustManager
     */
    public static X509TrustManager getTrustManager() {
        return SERVER_TRUST;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            // A new context is created on every call, so each call returns a distinct factory.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Uses the same SERVER_TRUST instance that getTrustManager returns, so the factory and
            // the manager given to OkHttp agree.
            sslContext.init(null, new TrustManager[]{SERVER_TRUST}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
