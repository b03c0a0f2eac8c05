package app.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinAndroidLogger : Logger(Level.NONE) {

    override fun log(level: Level, msg: String) {
        // Returns without logging when level orders below the logger's level.
        if (this.level > level) return
        // DEBUG logs at debug, INFO at info, every other level at error.
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
