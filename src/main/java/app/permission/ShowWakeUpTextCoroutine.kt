/*
 * Sets the text wake-up title and illustration and suspends 1.5 seconds, then shows the
 * non-display guide step unless WakeState.awaitState is true.
 */
package app.permission

import app.overlay.WakeState
import com.welmetra.talking.R
import com.welmetra.talking.ui.sound.PermissionActivity
import kotlinx.coroutines.delay

internal suspend fun showWakeUpTextCoroutine(activity: PermissionActivity) {
    activity.binding.tvTitle.setText(R.string.authorize_ear_title_textcateitem)
    activity.binding.ivIllustration.setImageResource(R.drawable.icon_request_list1)
    delay(1500L)
    // A null value also leads to the guide step.
    if (WakeState.awaitState.value != true) activity
        .showGuideStep(isDisplay = false)
}
