package app.interceptor

import android.net.Uri
import app.config.Logger2
import ea.d0_2
import ea.t_2
import ea.y_2
import ja.f_2
import java.util.LinkedHashMap

/**
 * Strips the base URL from the request URL and, when a host key is found in the rest,
 * sends the request to the address mapped to that key.
 */
class UrlRewriteInterceptor : t_2 {
    val hostMap by lazy(HostMapProvider)
    override fun intercept(chain: t_2.a_2): d0_2 {
        return (chain as f_2).run {
            val request = f
            val url = request.b.j
            val path = url.replace(Logger2.getString(""), "")
            val rewriteHost = hostMap.entries.find { path.contains(it.key) }
            val newUrl = rewriteHost?.run {
                path.replace(key, "").run {
                    val appendUrl = Uri.withAppendedPath(Uri.parse(value), this)
                    appendUrl.toString()
                        .replace("(?<!:)/{2,}".toRegex(), "/")
                }
            } ?: url
            a(y_2.a_2(request).apply { f(newUrl) }.b())
        }
    }

    companion object HostMapProvider : Function0<Map<String, String>> {
        override fun invoke(): Map<String, String> {
            return LinkedHashMap<String, String>().apply {
                put("@chat", Logger2.getString(""))
                put("", "http://192.168.104.47/")
                put("@local", "http://192.168.10.4:18046/")
            }
        }

    }
}
