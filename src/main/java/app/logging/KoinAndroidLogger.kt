package app.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinAndroidLogger : Logger(Level.NONE) {

    override fun log(level: Level, msg: String) {
        // Returns without logging when level orders below the logger's level.
        if (this.level > level) return
        // Ordinal 0 logs at debug, 1 at info, every other level at error.
        when (level.ordinal) {
            0 -> Log.d("[Koin]", msg)
            1 -> Log.i("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
