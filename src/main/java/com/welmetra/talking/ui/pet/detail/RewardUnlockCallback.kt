package com.welmetra.talking.ui.pet.detail

import android.widget.Toast
import com.welmetra.talking.R
import kotlin.jvm.internal.Lambda

/**
 * Receives the ad result: success unlocks the animation isSpecial names, and failure only
 * shows a long toast.
 */
class RewardUnlockCallback(
    private val activity: BuddyDetailActivity,
    private val isSpecial: Boolean
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.setPetUnlocked(isSpecial)
        } else {
            Toast.makeText(activity, R.string.tt_no_network, Toast.LENGTH_LONG).show()
        }
    }
}
