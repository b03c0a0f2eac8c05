/*
 * Shared threading helpers: b posts to the main thread, c is a started background HandlerThread,
 * and a() builds a new fixed-size pool. The Runnable overloads route work to the main thread (a
 * with a delay, b without) or to the background thread (b with a delay, c without). a(Runnable)
 * cancels a pending main-thread post.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object c_2 {

    @JvmField
    val b = Handler(Looper.getMainLooper())

    @JvmField
    val c = b_2("background").apply {
        // start() must come before a(), because the handler needs the thread's looper.
        start()
        a()
    }

    @JvmStatic
    fun a(): ThreadPoolExecutor {
        // Core and maximum sizes both equal the processor count, and the queue is unbounded, so
        // extra tasks wait instead of adding threads. Each call returns a new pool.
        return ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            Runtime.getRuntime().availableProcessors(),
            Long.MAX_VALUE,
            TimeUnit.NANOSECONDS,
            LinkedBlockingQueue()
        )
    }

    fun b(action: Runnable) {
        a(action, 0)
    }

    fun c(action: Runnable) {
        b(action, 0)
    }

    @JvmStatic
    fun a(action: Runnable) {
        b.removeCallbacks(action)
    }

    @JvmStatic
    fun b(action: Runnable, delay: Long) {
        c.a(action, delay)
    }

    @JvmStatic
    fun a(action: Runnable, delay: Long) {
        b.postDelayed(action, delay)
    }
}
