/*
 * Builds a fresh OkHttpClient.Builder on each call. It wraps the platform's default trust manager
 * and host name verifier so that both consult the allow-all preference on every handshake.
 * Connect, read and write timeouts all come from ConfigProvider. No state is kept between calls:
 * each builder gets its own trust manager and SSL context.
 */
package luci.sixsixsix.powerampache2.data.remote

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Makes the OkHttp clients (Ampache API, images, player). While
 * [SharedPreferencesManager.isAllowAllCertificates] is on, they accept any certificate and host
 * name; the setting is read at each TLS handshake, so turning it on at login needs no new client.
 */
class AmpacheOkHttpClientBuilder(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val configProvider: ConfigProvider
) {
    fun newBuilder(): OkHttpClient.Builder {
        // A null KeyStore makes the factory load the system's default CA certificates. The first
        // manager is cast to X509TrustManager, and that cast throws if the platform lists another
        // kind first.
        val platformTrust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.first() as X509TrustManager
        val trustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
                platformTrust.checkClientTrusted(chain, authType)

            // With the preference on, the method returns without any check, so every server chain
            // is accepted. Otherwise the platform check throws CertificateException for an
            // untrusted chain, and the handshake fails.
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                if (!sharedPreferencesManager.isAllowAllCertificates) platformTrust.checkServerTrusted(chain, authType)
            }

            // Still reports the platform's issuers when the preference is on, because only the
            // server check above is switched.
            override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrust.acceptedIssuers
        }
        // The same trustManager is also handed to sslSocketFactory below, which OkHttp requires so
        // that its certificate handling matches the socket factory.
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), SecureRandom()) }
        // A value in seconds, read once per builder and applied alike to all three timeouts. For
        // example, 30 from ConfigProviderImpl's default gives 30 s for connect, read and write.
        val timeout = configProvider.okHttpTimeoutSeconds
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier { host, session ->
                sharedPreferencesManager.isAllowAllCertificates || OkHostnameVerifier.verify(host, session)
            }
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
    }
}
