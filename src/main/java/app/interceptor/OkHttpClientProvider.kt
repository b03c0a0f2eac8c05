/*
 * Builds a new OkHttpClient on every invoke, with 30-second connect and read timeouts and three
 * interceptors run in order: full-body logging to Logcat, a pass-through step, then URL rewriting.
 */
package app.interceptor

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * @Description: client提供器
 */
object OkHttpClientProvider : Function0<OkHttpClient> {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            addInterceptor(HttpLoggingInterceptor { Log.d("http", "http log: ".plus(it)) }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            addInterceptor(ProceedInterceptor())

            addInterceptor(UrlRewriteInterceptor())
        }.run { build() }
    }

}
