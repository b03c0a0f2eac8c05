package app.overlay

import android.os.CountDownTimer
import app.util.ServiceStatus

/**
 * Ten-second one-shot timer that ignores its 5 s ticks. When it finishes, it clears the
 * controller's stop timer and resets running only if the service is no longer alive.
 */
class ServiceStopTimer : CountDownTimer(10000, 5000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            AiServiceController.stopTimer?.cancel()
            AiServiceController.stopTimer = null
            if (!ServiceStatus.isServiceAlive()) {
                AiServiceController.running.set(false)
            }
        }
    }
