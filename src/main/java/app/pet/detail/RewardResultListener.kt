package app.pet.detail

import com.welmetra.talking.ui.pet.detail.RewardUnlockCallback

/**
 * Forwards the reward result unchanged to the unlock callback.
 */
class RewardResultListener(private val unlockCallback: RewardUnlockCallback) : (Boolean) -> Unit {
    override fun invoke(value: Boolean): Unit { unlockCallback.invoke(value) }
}
