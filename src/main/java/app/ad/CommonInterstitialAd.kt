/*
 * Loads and shows an interstitial through an auction object held in loadedAd, which load, loadAd
 * and show all share. load polls two SDK readiness flags once a second on the activity's lifecycle
 * scope and then hands off to loadAd. loadAd creates or replaces the auction under a lock and
 * starts its load on the main thread. show picks a winning entry by the unit's configured
 * strategy, logs a bidWin event and shows it, and every path without a winner reports false to
 * onClose.
 */
package app.ad

import adformat.InterstitialAd
import app.ads3.AdConfig
import app.ads3.AdEventParams
import app.ads3.AdSdk
import app.util2.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ad.auction.Auction
import androidx.activity.result.AdTypes
import ad.auction.InterstitialAuction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorvidor.MaxSdkHolder

abstract class CommonInterstitialAd {
    /**
     * Set by loadAd when null or forced; show copies it into a local once, so a replacement made
     * during a show doesn't swap the auction it is using.
     */
    @SuppressLint("StaticFieldLeak")
    var loadedAd: InterstitialAuction? = null
    val retryDelayMs = 1000L

    abstract fun getPlacement(): String

    /**
     * Runs two independent checks: the MAX path reports to onLoaded, while the ad SDK path passes
     * null, so only the first load's outcome reaches the caller. Once the ad SDK is initialized,
     * sdkReady is passed as force, so when it is true the second call replaces the auction the
     * first one created.
     */
    fun load(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
        if (!MaxSdkHolder.initialized) {
            loopLoad(activity, onLoaded)
        } else {
            loadAd(activity, false, onLoaded)
        }
        if (!AdSdk.initialized) {
            loadWithConfig(activity, null)
        } else {
            loadAd(activity, AdSdk.sdkReady, null)
        }
    }

    // Retries after a delay until the MAX SDK is initialized
    private fun loopLoad(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
        activity.lifecycleScope.launch {
            delay(retryDelayMs)
            if (!MaxSdkHolder.initialized) {
                loopLoad(activity, onLoaded)
            } else {
                loadAd(activity, false, onLoaded)
            }
        }
    }

    // Retries after a delay until the ad SDK is initialized
    private fun loadWithConfig(activity: ComponentActivity, onLoaded: ((Boolean) -> Unit)?) {
        // Bound to the activity lifecycle as well, so the polling stops when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            delay(retryDelayMs)
            if (!AdSdk.initialized) {
                loadWithConfig(activity, onLoaded)
            } else {
                loadAd(activity, AdSdk.sdkReady, onLoaded)
            }
        }
    }

    fun loadAd(activity: ComponentActivity, force: Boolean, onLoaded: ((Boolean) -> Unit)?) {
        // The lock covers only the check-and-replace; the launched coroutine reads loadedAd when
        // it runs, so it loads whichever auction is current at that moment.
        synchronized(this) {
            if (loadedAd == null || force) {
                loadedAd = InterstitialAuction(getPlacement())
            }
            activity.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    loadedAd?.load(activity, LoadResultCallback(0, onLoaded))
                }
            }
        }
    }

    fun show(
        activity: ComponentActivity,
        sceneAlias: String?,
        bypassFrequency: Boolean,
        onClose: (Boolean) -> Unit
    ) {
        Analytics.log("adRequest", Bundle().apply {
            putString("scene_alias", sceneAlias)
            putString("ad_type_alias", "Interstitial")
            putInt("ad_type", 4)
            putInt("code", 0)
        })
        // With no auction, a load is started for later shows and the caller gets false at once.
        val ad = loadedAd
        if (ad == null) {
            load(activity) { }
            onClose(false)
        } else {
            val callback = ResultCallback(0, onClose)
            // A unit missing from AdConfig gives a null mode, and the show fails.
            val bidMode = AdConfig.findUnit(ad.adType)?.getStrategy()
            if (bidMode != null) {
                val candidates = Auction.toList(ad.adEntries)
                // Picks the winner according to the unit's strategy
                val winner = when (bidMode) {
                    1 -> ad.pickByRevenue(candidates)
                    2 -> ad.pickByPriority(candidates)
                    3 -> Auction.pickWeighted(candidates)
                    else -> null
                }
                if (winner != null && winner.ad != null) {
                    val type = AdTypes.typeIndex(winner.format)
                    val params = AdEventParams.EventParamsBuilder()
                    params.adId = winner.unitId
                    params.adTypeAlias = AdTypes.adTypeAlias(type)
                    params.adType = AdTypes.adType(type)
                    // Network value 2 is logged as MAX; every other value is logged as ADMOB.
                    params.mediationSource = if (winner.network == 2) "MAX" else "ADMOB"
                    params.sceneAlias = sceneAlias
                    params.fillRevenue = winner.revenue
                    Analytics.logEvent("bidWin", AdEventParams(params).toBundle())
                    (winner.ad as InterstitialAd).show(activity, sceneAlias, bypassFrequency, callback)
                } else {
                    // No winner, or a winner without a loaded ad, reloads the same auction with no
                    // callback and reports false.
                    ad.load(activity, null)
                    callback.invokeCallback(false)
                }
            } else {
                callback.invokeCallback(false)
            }
        }
    }

    companion object {
        /**
         * The splash's app-open interstitial ("inter_open"): loads it ahead of the show below, and
         * starts the "inter" auction's load for the app's later shows.
         */
        fun preload(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
            // The regular interstitial's load result is dropped; only the open-interstitial load
            // reports to onLoaded.
            InterstitialAdType.load(activity) { }
            OpenInterstitialAdType.load(activity, onLoaded)
        }

        fun show(activity: ComponentActivity, sceneAlias: String?, bypassFrequency: Boolean, onClose: (Boolean) -> Unit) =
            OpenInterstitialAdType.show(activity, sceneAlias, bypassFrequency, onClose)
    }
}
