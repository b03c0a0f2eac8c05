package app.logging

import android.util.Log
import logging.b_2
import logging.c_2

class KoinAndroidLogger : c_2(b_2.NONE) {

    override fun d(msg: String, logLevel: b_2) {
        // Returns without logging when logLevel orders below a.
        if (a > logLevel) return
        // Ordinal 0 logs at debug, 1 at info, every other level at error.
        when (logLevel.ordinal) {
            0 -> Log.d("[Koin]", msg)
            1 -> Log.i("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
