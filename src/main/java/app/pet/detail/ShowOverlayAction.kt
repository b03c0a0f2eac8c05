/*
 * Wraps the activity's overlay permission request as a () -> Unit callback.
 */
package app.pet.detail

import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class ShowOverlayAction(private val activity: BuddyDetailActivity) : () -> Unit {
    override fun invoke(): Unit { activity.requestOverlayPermission() }
}
