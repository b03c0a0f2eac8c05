package com.zenrivo.glide.grogress

import http.HttpInterceptor
import http.HttpResponse
import app.progress.ProgressResponseBody
import java.io.IOException

object ProgressInterceptor : HttpInterceptor {

    @Throws(IOException::class)
    override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
        val originalResponse: HttpResponse = chain.proceed(chain.request())
        val request = originalResponse.request
        // Responses are keyed by the progress header when present, else by the request URL.
        val key = request.headers.get(GlideProgressCore.PROGRESS_KEY)
            ?: request.url.text
        val builder = HttpResponse.Builder(originalResponse)
        // The body is wrapped in ProgressResponseBody under the key. A response with a null body
        // throws NullPointerException here.
        builder.body = ProgressResponseBody(key, originalResponse.body!!)
        return builder.build()
    }

}
