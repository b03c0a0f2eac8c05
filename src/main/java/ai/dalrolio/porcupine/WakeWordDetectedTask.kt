/*
 * Runs when a keyword is detected. It logs the event, sets the wake state's awaitState to true,
 * and shows the floating launcher. The launcher is skipped only while the current activity's class
 * name contains the permission screen's name; a missing activity still shows it.
 */
package ai.dalrolio.porcupine

import android.app.Activity
import app.lifecycle.ActivityState
import app.overlay.FloatTopLauncher
import app.overlay.WakeState
import app.util2.Analytics

class WakeWordDetectedTask(
    val state: PorcupineManager.ManagerState,
    val keywordIndex: Int
) : Runnable {

    override fun run() {
        Analytics.logEvent("WakupSuccess")
        WakeState.awaitState.value = true
        val activity = ActivityState.currentActivity?.get()
        val isPermission = activity != null && activity.javaClass.name.contains("com.welmetra.talking.ui.sound.PermissionActivity")
        if (!isPermission) {
            FloatTopLauncher.show()
        }
    }
}
