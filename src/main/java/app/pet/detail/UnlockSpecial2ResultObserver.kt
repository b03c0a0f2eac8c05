package app.pet.detail

import app.overlay.AiServiceController
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class UnlockSpecial2ResultObserver(private val receiver: BuddyDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit): Unit {
        // special2Lock gates opening AnimationPreviewDialog in the menu listener; clearing it here
        // lifts that.
        receiver.mPet.special2Lock = false
        receiver.updateAnimationLocks()
        val serviceIntent = AiServiceController.createIntent()
        serviceIntent.action = "com.welmetra.talking.refresh"
        AiServiceController.sendCommand(serviceIntent)
    }
}
