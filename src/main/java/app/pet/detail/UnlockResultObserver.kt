/*
 * On an unlock result, clears the current pet's specialLock, refreshes the animation lock views,
 * then sends the overlay service a refresh command without a pet id.
 */
package app.pet.detail

import app.overlay.AiServiceController
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class UnlockResultObserver(private val receiver: BuddyDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit): Unit {
        receiver.mPet.specialLock = false
        receiver.updateAnimationLocks()
        val serviceIntent = AiServiceController.createIntent()
        serviceIntent.action = "com.welmetra.talking.refresh"
        AiServiceController.sendCommand(serviceIntent)
    }
}
