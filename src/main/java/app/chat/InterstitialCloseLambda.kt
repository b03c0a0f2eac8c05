package app.chat

import com.welmetra.talking.ui.session.SessionActivity

class InterstitialCloseLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val it = value as Boolean
    // The interstitial's close gets the same handling as the reward: the flag goes to
    // handleRewardResult.
    SessionActivity.handleRewardResult(activity,it)
}
}
