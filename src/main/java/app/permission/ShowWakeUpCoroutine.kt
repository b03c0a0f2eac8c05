package app.permission

import app.ad.InterstitialAdType
import app.binding.PermissionBinding
import app.overlay.OverlayPermission
import com.welmetra.talking.R
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.ui.sound.PermissionActivity
import kotlinx.coroutines.delay

internal suspend fun showWakeUpCoroutine(activity: PermissionActivity) {
    (activity.binding as PermissionBinding).icon.setImageResource(R.drawable.icon_request_list2)
    (activity.binding as PermissionBinding).title.text =
        activity.getString(R.string.authorize_ear_title, "'Computer'")
    // Keeps the updated icon and title on screen for one second. If the coroutine is cancelled,
    // the rest is skipped.
    delay(1000L)
    activity.apply {
        // With the overlay permission, the session starts only inside the interstitial's callback.
        // Without it, the guide resumes with notFirst set to true.
        if (OverlayPermission.hasInAct(this)) {
            InterstitialAdType.instance.show(this, "inter_authorize_finish", true) {
                startActivity(SessionActivity.createIntent(this))
                finish()
            }
        } else showGuideStep(notFirst = true)
    }
}
