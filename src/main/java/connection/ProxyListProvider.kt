/*
 * Supplies the proxies to try for a URL. An explicit proxy always wins. Otherwise the proxy
 * selector from owner.report is asked. The result falls back to NO_PROXY when the URI has no host
 * or the selector returns nothing.
 */
package connection

import app.util2.Analytics
import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.Proxy

class ProxyListProvider(
  private val owner: RouteFinder,
  private val proxy: Proxy?,
  private val url: HttpUrl
) : Function0<List<Proxy>> {
  override fun invoke(): List<Proxy> {
    if (proxy != null) {
      return Analytics.singleProxyList(proxy)
    }

    val uri = url.toUri()
    if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

    val proxiesOrNull = owner.report.proxySelector.select(uri)
    return when {
      proxiesOrNull.isNullOrEmpty() -> immutableListOf(Proxy.NO_PROXY)
      else -> proxiesOrNull.toImmutableList()
    }
  }
}
