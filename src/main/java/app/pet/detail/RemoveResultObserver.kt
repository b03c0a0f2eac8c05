package app.pet.detail

import app.overlay.AiServiceController
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class RemoveResultObserver(private val receiver: BuddyDetailActivity) : (Int) -> Unit {
    /**
     * Identical to HideResultObserver: the remove intent goes out before the buttons update.
     */
    override fun invoke(petId: Int): Unit {
        val serviceIntent = AiServiceController.createIntent()
        serviceIntent.putExtra("pet_id", petId)
        serviceIntent.action = "com.welmetra.talking.remove"
        AiServiceController.sendCommand(serviceIntent)
        receiver.updateActionButtons()
    }
}
