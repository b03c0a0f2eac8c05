/*
 * A HandlerThread whose handler c exists only after a() runs on a started thread. Tasks posted
 * before that are dropped.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

class b_2(name: String) : HandlerThread(name) {

    var c: Handler? = null

    fun a() {
        c = Handler(looper)
    }

    fun a(task: Runnable, delay: Long) {
        c?.postDelayed(task, delay)
    }
}
