package app.pet.detail

import com.welmetra.talking.ui.pet.detail.RewardUnlockCallback

/**
 * Same as RewardResultListener, for the interstitial result: passes the Boolean straight through.
 */
class InterstitialResultListener(private val unlockCallback: RewardUnlockCallback) : (Boolean) -> Unit {
    override fun invoke(value: Boolean): Unit { unlockCallback.invoke(value) }
}
