/*
 * Adapts a Boolean lambda to the interstitial and rewarded show callbacks, forwarding each result
 * unchanged whatever its kind.
 */
package app.ad

import adformat.InterstitialAd
import adapi.RewardedAd

class ResultCallback(
    val kind: Int,
    val callback: (Boolean) -> Unit
) : InterstitialAd.ShowCallback, RewardedAd.RewardedShowCallback {
    override fun invokeCallback(result: Boolean) {
        when (kind) {
            0 -> callback(result)
            else -> callback(result)
        }
    }
}
