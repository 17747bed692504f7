/*
 * Validates server certificate chains: an empty chain is rejected, and any other chain is handed
 * to the platform's default X509 trust manager. That manager is looked up again on every server
 * check, from the default TrustManagerFactory. getAcceptedIssuers reports no issuers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

public final class TrustAllManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(@NotNull X509Certificate[] chain, @NotNull String authType) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
    }

    @Override
    public final void checkServerTrusted(@NotNull X509Certificate[] chain, @NotNull String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // An empty chain is rejected before the default check runs.
        if (chain.length == 0) {
            throw new CertificateException("Empty server certificate chain");
        }
        // Server chains are validated by the platform's default trust store.
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    /**
     * Passing a null KeyStore to init makes the factory use the platform's default trust store.
     * The first X509TrustManager found is returned, and a GeneralSecurityException is wrapped so
     * that callers see only the declared CertificateException.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when none of the factory's trust managers is an X509TrustManager.
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    @NotNull
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
