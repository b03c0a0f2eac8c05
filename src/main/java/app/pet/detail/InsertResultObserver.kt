/*
 * Reacts to a pet being added: tells the overlay service to add the pet by id, refreshes the
 * action buttons, then logs the event.
 */
package app.pet.detail

import app.overlay.AiServiceController
import app.util2.Analytics
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

/**
 * Sends the same add intent as ShowResultObserver, but also logs PetInfoPageAdopt.
 */
class InsertResultObserver(private val receiver: BuddyDetailActivity) : (Int) -> Unit {
    override fun invoke(petId: Int): Unit {
        val serviceIntent = AiServiceController.createIntent()
        serviceIntent.putExtra("pet_id", petId)
        serviceIntent.action = "com.welmetra.talking.add"
        AiServiceController.sendCommand(serviceIntent)
        receiver.updateActionButtons()
        val logBundle = android.os.Bundle()
        // The name comes from the activity's current pet, not from petId.
        logBundle.putString("pet_name", receiver.mPet.name)
        Analytics.logEvent("PetInfoPageAdopt", logBundle)
    }
}
