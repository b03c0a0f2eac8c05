/*
 * Handles the back, preview and show taps on the buddy detail screen by actionId. 0 finishes the
 * activity and bumps the IAP counter; 1 opens the animation preview only while special2Lock is
 * clear; any other value logs the click, records pendingAction 1 and asks the view model to show
 * the pet, or on API 23+ requests the overlay permission instead when it is missing.
 */
package app.pet.detail

import android.os.Build
import android.provider.Settings
import android.view.View
import app.ui.pet.AnimationPreviewDialog
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class BuddyMenuClickListener(
    private val activity: BuddyDetailActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                activity.finish()
                BuddyDetailActivity.incrementIapCounter()
            }
            1 -> {
                if (!activity.mPet.special2Lock) {
                    AnimationPreviewDialog(activity.mPet, false, activity).show()
                }
            }
            else -> {
                activity.trackPetButtonClick("show")
                activity.pendingAction = 1
                // Showing the pet needs the overlay permission on API 23+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(activity)) {
                        activity.buddyViewModel.showPet(activity.mPet.id)
                    } else {
                        activity.requestOverlayPermission()
                    }
                } else {
                    activity.buddyViewModel.showPet(activity.mPet.id)
                }
            }
        }
    }
}
