package app.permission

import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.ui.sound.PermissionActivity

/**
 * Runs after the authorize interstitial: opens a chat and closes the guide.
 */
class OpenSessionAction(val activity: PermissionActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        activity.startActivity(SessionActivity.createIntent(activity))
        activity.finish()
    }
}
