/*
 * Counts down totalTime milliseconds with one-second ticks that do nothing, then calls
 * PermissionActivity.requestPermissionFlow with false when it finishes.
 */
package app.permission

import android.os.CountDownTimer
import com.welmetra.talking.ui.sound.PermissionActivity

internal class WakeUpTimer(
    private val activity: PermissionActivity,
    totalTime: Long
) : CountDownTimer(totalTime, 1000L) {

    override fun onFinish() {
        PermissionActivity.requestPermissionFlow(activity, false)
    }
    override fun onTick(millisUntilFinished: Long) {
    }
}
