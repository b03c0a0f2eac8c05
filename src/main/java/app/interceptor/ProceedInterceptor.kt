package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Proceeds with the chain's current request unchanged.
 */
class ProceedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            proceed(request())
        }
    }
}
