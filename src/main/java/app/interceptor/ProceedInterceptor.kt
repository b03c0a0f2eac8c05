package app.interceptor

import ea.d0_2
import ea.t_2
import ja.f_2

/**
 * Proceeds with the chain's current request unchanged.
 */
class ProceedInterceptor : t_2 {

    override fun intercept(chain: t_2.a_2): d0_2 {
        return (chain as f_2).run {
            a(f)
        }
    }
}
