/*
 * Holds process-wide state for starting the AI service: atomic running and starting flags and the
 * pending stop timer, which ServiceStopTimer clears. sendCommand delivers an intent to the service
 * with the start call that fits the OS version.
 */
package app.overlay

import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import com.welmetra.talking.App
import com.welmetra.talking.service.AiService
import java.util.concurrent.atomic.AtomicBoolean

object AiServiceController {

    val running = AtomicBoolean(false)
    val starting = AtomicBoolean(false)
    var stopTimer: CountDownTimer? = null

    fun createIntent(): Intent {
        return Intent(App.instance, AiService::class.java)
    }

    fun sendCommand(intent: Intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a service started this way must call startForeground soon
                // after, or the system stops it.
                App.instance.startForegroundService(intent)
            } else {
                App.instance.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
