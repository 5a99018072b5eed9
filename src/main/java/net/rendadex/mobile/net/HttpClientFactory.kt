/*
 * Builds OkHttp clients that share one cookie jar, a session header network interceptor, a logging
 * interceptor and an event listener taken lazily from Koin. The default client is lazy and has 60
 * second timeouts. Per-host clients are cached in a concurrent map, while per-URL clients are
 * built fresh on every call.
 */
package net.rendadex.mobile.net

import java.security.SecureRandom
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import app.devices.CookieJarImpl
import app.devices.PermissiveHostnameVerifier
import app.devices.SessionHeaderInterceptor
import app.devices.TrustAllCertificates
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import session.SessionStore

object HttpClientFactory : KoinComponent {

    private val clientCache = ConcurrentHashMap<String, OkHttpClient>()

    @JvmStatic
    val defaultClient: OkHttpClient by lazy {
        createDefaultClient()
    }

    /**
     * Resolved at the first call made by any built client, so Koin must be started before then.
     * After that, the same SessionStore serves every call.
     */
    private val eventListenerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SessionStore>() }

    fun newClientBuilder(logLevel: Int, trustAllCerts: Boolean): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        if (trustAllCerts) {
            val trustManager = TrustAllCertificates()
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            }
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
            // Host names are only waived where certificates are, for IP-literal hosts.
            builder.hostnameVerifier(PermissiveHostnameVerifier())
        }
        builder.addInterceptor(
            HttpLoggingInterceptor().apply {
                // logLevel indexes the Level enum, so 1 gives BASIC in the order NONE, BASIC,
                // HEADERS, BODY. A value outside 0 to 3 throws.
                this.level = HttpLoggingInterceptor.Level.entries[logLevel]
            },
        )
        builder.addNetworkInterceptor(SessionHeaderInterceptor())
        builder.eventListenerFactory { eventListenerLazy.value }

        builder.cookieJar(CookieJarImpl.INSTANCE)

        return builder
    }

    @JvmStatic
    fun createDefaultClient(): OkHttpClient =
        newClientBuilder(1, false).apply {
            connectTimeout(Duration.ofSeconds(60))
            readTimeout(Duration.ofSeconds(60))
        }.build()

    @JvmStatic
    fun clientForHost(host: String): OkHttpClient {
        // Under a race the client may be built twice, but only one is kept. Later calls with the
        // same host string reuse it, along with its 30 second read timeout.
        return clientCache.getOrPut(host) {
            newClientBuilder(
                logLevel = 1,
                trustAllCerts = isIpAddress(host),
            ).apply {
                readTimeout(Duration.ofSeconds(30))
            }.build()
        }
    }

    @JvmStatic
    fun clientForUrl(url: HttpUrl): OkHttpClient {
        val isIpUrl = isIpAddress(url.host)
        return newClientBuilder(1, isIpUrl)
            .apply {
            if (isIpUrl) {
                followRedirects(false)
                followSslRedirects(false)
            }
        }.build()
    }

    /**
     * Implemented in native code, so its library must be loaded before any per-host or per-URL
     * client is built.
     */
    private external fun isIpAddress(host: String): Boolean
}
