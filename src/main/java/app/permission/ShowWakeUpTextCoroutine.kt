package app.permission

import app.binding.PermissionBinding
import app.overlay.OverlayState
import com.welmetra.talking.R
import com.welmetra.talking.ui.sound.PermissionActivity
import kotlinx.coroutines.delay

internal suspend fun showWakeUpTextCoroutine(activity: PermissionActivity) {
    (activity.binding as PermissionBinding).title.setText(R.string.authorize_ear_title_textcateitem)
    (activity.binding as PermissionBinding).icon.setImageResource(R.drawable.icon_request_list1)
    delay(1500L)
    // A null or false value continues the guide after the 1.5-second pause. Only true stops it.
    if (OverlayState.flow.value != true) activity
        .showGuideStep(notFirst = false)
}
