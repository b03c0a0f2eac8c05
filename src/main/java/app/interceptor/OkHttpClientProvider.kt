package app.interceptor

import app.network.DispatchAdapter
import ea.w_2
import java.util.concurrent.TimeUnit

/**
 * @Description: client提供器
 */
object OkHttpClientProvider : Function0<w_2> {
    override fun invoke(): w_2 {
        return w_2.a_2().apply {
            y = fa.c_2.b(30L, TimeUnit.SECONDS)
            a(30L, TimeUnit.SECONDS)
            c.add(ra.a_2(DispatchAdapter(27)).apply {
                b = 4
            })
            c.add(ProceedInterceptor())

            c.add(UrlRewriteInterceptor())
        }.run { w_2(this) }
    }

}
