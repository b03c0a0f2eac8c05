package app.overlay

import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import com.welmetra.talking.App
import com.welmetra.talking.service.AiService
import java.util.concurrent.atomic.AtomicBoolean

object AiServiceController {

    val running = AtomicBoolean(false)
    val pending = AtomicBoolean(false)
    var timer: CountDownTimer? = null

    fun createServiceIntent(): Intent {
        return Intent(App.newInstance, AiService::class.java)
    }

    /**
     * From Android O, foreground start is used for the service.
     */
    fun startServiceCompat(intent: Intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                App.newInstance.startForegroundService(intent)
            } else {
                App.newInstance.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
