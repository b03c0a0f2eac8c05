package app.interceptor

import android.net.Uri
import app.config.Logger2
import app.network.ServerConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.util.LinkedHashMap

/**
 * Strips the base URL from the request URL and, when a host key is found in the rest,
 * sends the request to the address mapped to that key. Every address, fixed or hidden, is served
 * by the one configured server (ServerConfig).
 */
class UrlRewriteInterceptor : Interceptor {
    val hostMap by lazy(HostMapProvider)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val request = request()
            val url = request.url.toString()
            val path = url.replace(ServerConfig.address(Logger2.getString("")), "")
            val rewriteHost = hostMap.entries.find { path.contains(it.key) }
            val newUrl = rewriteHost?.run {
                path.replace(key, "").run {
                    val appendUrl = Uri.withAppendedPath(Uri.parse(value), this)
                    appendUrl.toString()
                        .replace("(?<!:)/{2,}".toRegex(), "/")
                }
            } ?: url
            proceed(request.newBuilder().apply { url(newUrl) }.build())
        }
    }

    companion object HostMapProvider : Function0<Map<String, String>> {
        override fun invoke(): Map<String, String> {
            return LinkedHashMap<String, String>().apply {
                put("@chat", ServerConfig.address(Logger2.getString("")))
                put("", ServerConfig.address("http://192.168.104.47/"))
                put("@local", ServerConfig.address("http://192.168.10.4:18046/"))
            }
        }

    }
}
