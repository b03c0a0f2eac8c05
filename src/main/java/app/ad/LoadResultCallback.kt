package app.ad

import adapi.RewardedAd

/**
 * Adapts one optional Boolean lambda to the network adapters' load callback.
 */
class LoadResultCallback(
    val kind: Int,
    val callback: ((Boolean) -> Unit)?
) : RewardedAd.RewardedLoadCallback {
    fun onResult(result: Boolean) {
        callback?.invoke(result)
    }
}
