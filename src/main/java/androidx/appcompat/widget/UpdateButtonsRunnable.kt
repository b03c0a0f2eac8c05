package androidx.appcompat.widget

import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

/**
 * The app's delayed step after returning from the overlay permission screen (filed under a library
 * package name). Kind 9: the detail screen's buttons follow the adoption made there.
 */
class UpdateButtonsRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as BuddyDetailActivity).updateActionButtons()
    }
}
