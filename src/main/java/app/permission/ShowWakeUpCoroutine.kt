package app.permission

import app.ad.InterstitialAdType
import databinding.PermissionBinding
import overlay.OverlayPermission
import com.welmetra.talking.R
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.ui.sound.PermissionActivity
import kotlinx.coroutines.delay

internal suspend fun showWakeUpCoroutine(activity: PermissionActivity) {
    activity.binding.ivIllustration.setImageResource(R.drawable.icon_request_list2)
    activity.binding.tvTitle.text =
        activity.getString(R.string.authorize_ear_title, "'Computer'")
    // Keeps the updated icon and title on screen for one second. If the coroutine is cancelled,
    // the rest is skipped.
    delay(1000L)
    activity.apply {
        // With the overlay permission, the session starts only inside the interstitial's callback.
        // Without it, the guide shows its display step.
        if (OverlayPermission.isGranted(this)) {
            InterstitialAdType.show(this, "inter_authorize_finish", true) {
                startActivity(SessionActivity.createIntent(this))
                finish()
            }
        } else showGuideStep(isDisplay = true)
    }
}
