/*
 * Given a pet id, asks the overlay service to add that pet, then refreshes the detail screen's
 * action buttons.
 */
package app.pet.detail

import app.overlay.AiServiceController
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class ShowResultObserver(private val receiver: BuddyDetailActivity) : (Int) -> Unit {
    /**
     * Same add intent as InsertResultObserver, without the analytics event.
     */
    override fun invoke(petId: Int): Unit {
        val serviceIntent = AiServiceController.createIntent()
        // The id travels in the pet_id extra.
        serviceIntent.putExtra("pet_id", petId)
        serviceIntent.action = "com.welmetra.talking.add"
        AiServiceController.sendCommand(serviceIntent)
        receiver.updateActionButtons()
    }
}
