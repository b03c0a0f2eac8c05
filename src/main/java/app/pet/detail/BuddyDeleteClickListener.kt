/*
 * Handles the delete, unlock and hide taps on the buddy detail screen, chosen by actionId. Delete
 * (0) and hide (any value other than 0 or 1) both log the click and show the interstitial for the
 * same placement, then act in its completion lambda: delete opens a confirmation dialog whose
 * confirm calls removePet, while hide calls hidePet at once. Value 1 opens the unlock popup with
 * the flag true.
 */
package app.pet.detail

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ad.InterstitialAdType
import app.ui.pet.BuddyDeleteDialog
import app.viewmodel2.HidePetCoroutine
import app.viewmodel2.RemovePetCoroutine
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import kotlinx.coroutines.launch

class BuddyDeleteClickListener(
    private val activity: BuddyDetailActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // After the interstitial, a dialog whose confirm removes the pet
                activity.trackPetButtonClick("delete")
                InterstitialAdType.show(
                    activity,
                    "inter_pet_info_delete",
                    true
                ) {
                    // The lambda may run once the activity is already closing; no dialog is built
                    // in that case.
                    if (!activity.isFinishing) {
                        val dialogView = BuddyDeleteDialog(activity)
                        // The pet id is read when the user confirms, not when the delete button
                        // was tapped.
                        dialogView.onConfirm = {
                            val vm = activity.buddyViewModel
                            val petId = activity.mPet.id
                            vm.removePet(petId)
                        }
                        dialogView.show()
                    }
                }
            }
            1 -> {
                activity.showUnlockPopup(true)
            }
            else -> {
                // After the interstitial, the pet is hidden directly
                activity.trackPetButtonClick("hide")
                InterstitialAdType.show(
                    activity,
                    "inter_pet_info_delete",
                    true
                ) {
                    val vm = activity.buddyViewModel
                    val petId = activity.mPet.id
                    vm.hidePet(petId)
                }
            }
        }
    }
}
