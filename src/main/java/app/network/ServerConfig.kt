package app.network

/**
 * The one setting for every server address the app calls (AI chat and pictures, pet catalogue and
 * archives, ad config): Java system property `welmetra.server`, else this machine's stub server.
 */
object ServerConfig {
    const val PROPERTY = "welmetra.server"
    const val DEFAULT = "http://localhost:8089/"

    /** The configured server, always ending in "/". */
    @JvmStatic
    val baseUrl: String
        get() = (System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT)
            .let { if (it.endsWith("/")) it else "$it/" }

    /** An address the code names (fixed, or hidden and left undecoded) is served by the configured server. */
    @JvmStatic
    fun address(@Suppress("UNUSED_PARAMETER") named: String): String = baseUrl

    /** [path] (with or without a leading "/") on the configured server. */
    @JvmStatic
    fun url(path: String): String = baseUrl + path.removePrefix("/")
}
