package com.zenrivo.glide.grogress

import okhttp3.Interceptor
import okhttp3.Response
import app.progress.ProgressResponseBody
import java.io.IOException

object ProgressInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        val request = originalResponse.request
        // Responses are keyed by the progress header when present, else by the request URL.
        val key = request.headers.get(GlideProgressCore.PROGRESS_KEY)
            ?: request.url.toString()
        // The body is wrapped in ProgressResponseBody under the key. A response with a null body
        // throws NullPointerException here.
        return originalResponse.newBuilder().body(ProgressResponseBody(key, originalResponse.body!!)).build()
    }

}
