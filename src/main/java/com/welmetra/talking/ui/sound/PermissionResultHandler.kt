/*
 * Handles the microphone permission result requested by GrantAction. On a grant, it logs which
 * permissions are now held and switches the activity back to its voice step. It then sends a
 * refresh command to the AI service and restarts the activity's wake-up timer. A denial does
 * nothing.
 */
package com.welmetra.talking.ui.sound

import android.os.Bundle
import com.blankj.utilcode.util.PermissionUtils
import app.overlay.AiServiceController
import overlay.OverlayPermission
import app.permission.WakeUpTimer
import app.util2.Analytics

class PermissionResultHandler(val activity: PermissionActivity) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {

        if (granted){
            val bundle = Bundle()
            val permissions = ArrayList<String>()
            if (OverlayPermission.isGranted(activity)) {
                permissions.add("over_other_apps")
            }

            if (PermissionUtils.isGranted("MICROPHONE")) {
                permissions.add("voice")
            }
            // For example, with only the microphone granted this is "[voice]".
            val authorizationSource = permissions.toString()
            bundle.putString("authorizes", authorizationSource)
            Analytics.logEventWithParams("AuthorizeSuccess", bundle)

            activity.showGuideStep(false)

            val intent = AiServiceController.createIntent()
            // The refresh action is set on the intent from AiServiceController.createIntent before
            // sending, so the service receives it as a refresh command.
            intent.action = "com.welmetra.talking.refresh"
            AiServiceController.sendCommand(intent)

            // showGuideStep(false) above may already have started a timer when its microphone
            // check passes. Cancelling here before starting another keeps only one running.
            activity.countDownTimer?.cancel()
            activity.countDownTimer = WakeUpTimer(activity, activity.timeoutMillis).start()
        }
    }
}
