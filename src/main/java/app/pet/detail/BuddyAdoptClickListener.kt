/*
 * Handles the adopt-related taps on the buddy detail screen, chosen by actionId. For 0 it logs the
 * click, records pendingAction 0 and shows the adopt interstitial; only on API 23+, when the
 * overlay permission is neither granted nor flagged as requested, does it ask for the permission
 * instead. Any other actionId opens the unlock popup with the flag false.
 */
package app.pet.detail

import android.os.Build
import android.provider.Settings
import android.view.View
import app.prefs.PrefsStore
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class BuddyAdoptClickListener(
    private val activity: BuddyDetailActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                activity.trackPetButtonClick("adopt")
                activity.pendingAction = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(activity)) {
                        activity.showAdoptInterstitial()
                    } else if (activity.overlayRequested) {
                        activity.showAdoptInterstitial()
                    } else {
                        activity.requestOverlayPermission()
                    }
                } else {
                    activity.showAdoptInterstitial()
                }
                // 8888 is the DIY pet
                if (activity.mPet.id == 8888) {
                    // Reached whichever branch ran above, so the flag is also written when only
                    // the permission request was made.
                    PrefsStore.hasAdoptedDIY = true
                }
            }
            else -> {
                activity.showUnlockPopup(false)
            }
        }
    }
}
