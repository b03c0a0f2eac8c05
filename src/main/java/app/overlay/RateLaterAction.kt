package app.overlay

import app.rating.RatingDialog
import com.welmetra.talking.ui.set.SettingActivity

/**
 * "Later" on the rating dialog: closes it.
 */
class RateLaterAction(val dialog: RatingDialog, activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
