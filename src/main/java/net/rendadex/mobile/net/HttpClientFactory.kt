package net.rendadex.mobile.net

import gh.u_2
import gh.x_2
import gh.y_2
import java.security.SecureRandom
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import network.ClientDefaults
import network.ConnectionPoolSettings
import network.PermissiveTrustManager
import network.RequestInterceptor
import oh.l_2
import app.koin.KoinComponent
import org.koin.core.component.get
import session.SessionStore

object HttpClientFactory : KoinComponent {

    private val clientCache = ConcurrentHashMap<String, y_2>()

    val defaultClient: y_2 by lazy {
        createDefaultClient()
    }

    private val eventListenerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SessionStore>() }

    fun newClientBuilder(logLevel: Int, trustAllCerts: Boolean): x_2 {
        val builder = x_2()
        if (trustAllCerts) {
            val trustManager = PermissiveTrustManager()
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            }
            builder.n = sslContext.socketFactory
            builder.t = l_2.a.b(trustManager)
            builder.o = trustManager
        }
        builder.c.add(
            th.b_2().apply {
                this.t = logLevel
            },
        )
        builder.r = ConnectionPoolSettings()
        builder.d.add(RequestInterceptor())
        builder.e = a6.u_2(eventListenerLazy.value, 10)

        builder.j = ClientDefaults.DEFAULT

        return builder
    }

    fun createDefaultClient(): y_2 =
        y_2(newClientBuilder(1, false).apply {
            v = hh.b_2.b(Duration.ofSeconds(60).toMillis())
            w = hh.b_2.b(Duration.ofSeconds(60).toMillis())
        })

    fun clientForHost(host: String): y_2 {
        return clientCache.getOrPut(host) {
            y_2(newClientBuilder(
                logLevel = 1,
                trustAllCerts = isIpAddress(host),
            ).apply {
                w = hh.b_2.b(Duration.ofSeconds(30).toMillis())
            })
        }
    }

    fun clientForUrl(url: u_2): y_2 {
        val isIpUrl = isIpAddress(url.d)
        return y_2(newClientBuilder(1, isIpUrl)
            .apply {
            if (!isIpUrl) {
                h = false
                i = false
            }
        })
    }

    private external fun isIpAddress(host: String): Boolean
}
