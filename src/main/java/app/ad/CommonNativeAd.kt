/*
 * Loads and shows a native ad through a NativeAuction held in loadedAd, fixed to the "native"
 * placement. load replaces the auction under a lock, calling destroy first, and starts its load on
 * the main thread; loopLoad and loadWithConfig poll SDK readiness once a second before calling it.
 * The static showAd sets the container's visibility, then either starts a load and reports false
 * when no auction exists, or picks a winner by the unit's strategy and shows it in the container.
 * Every false result from showAd also passes the container to Analytics.hideView.
 */
package app.ad

import adapi.NativeAd
import app.ads3.ActivityTracker
import app.ads3.AdConfig
import app.ads3.AdEventParams
import app.ads3.AdGate
import app.ads3.AdSdk
import app.util2.Analytics
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ad.auction.Auction
import androidx.activity.result.AdTypes
import ad.auction.NativeAuction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorvidor.MaxSdkHolder
import app.lifecycle.ActivityState

abstract class CommonNativeAd {
    var loadedAd: NativeAuction? = null
    val retryDelayMs = 1000L

    abstract fun destroy()

    /**
     * isRetry forces a fresh auction, and destroy is called before every replacement while the
     * lock is still held. The coroutine reads loadedAd when it runs, so a later replacement is the
     * one that gets loaded.
     */
    fun load(activity: ComponentActivity, isRetry: Boolean, onLoaded: ((Boolean) -> Unit)?) {
        synchronized(this) {
            if (loadedAd == null || isRetry) {
                destroy()
                loadedAd = NativeAuction("native")
            }
            activity.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    loadedAd?.load(activity) { loaded -> onLoaded?.invoke(loaded) }
                }
            }
        }
    }

    // Retries after a delay until the MAX SDK is initialized
    internal fun loopLoad(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
        // Internal so showAd can start the same polling; each retry launches a new coroutine, so
        // the chain ends once the activity's lifecycle scope is cancelled.
        activity.lifecycleScope.launch {
            delay(retryDelayMs)
            if (!MaxSdkHolder.initialized) {
                loopLoad(activity, onLoaded)
            } else {
                load(activity, false, onLoaded)
            }
        }
    }

    // Retries after a delay until the ad SDK is initialized
    internal fun loadWithConfig(activity: ComponentActivity, onLoaded: ((Boolean) -> Unit)?) {
        // Bound to the activity lifecycle as well, so the polling stops when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            delay(retryDelayMs)
            if (!AdSdk.initialized) {
                loadWithConfig(activity, onLoaded)
            } else {
                load(activity, AdSdk.sdkReady, onLoaded)
            }
        }
    }

    companion object {
        /**
         * Starts loading the native auction ahead of its first show.
         */
        fun preload(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) =
            app.ad.NativeAd.load(activity, false, onLoaded)

        /**
         * Exposed to Java as a static method. The container's visibility follows AdGate before any
         * outcome is known.
         */
        @JvmStatic
        fun showAd(
            nativeAd: app.ad.NativeAd,
            sceneAlias: String?,
            container: FrameLayout,
            callback: NativeAd.ShowCallback
        ) {
            nativeAd.loadNative(sceneAlias)
            if (AdGate.isAdsDisabled()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
            }
            val ad = nativeAd.loadedAd
            if (ad == null) {
                // The reload takes its activity from ActivityState and is skipped when there is
                // none or it isn't a ComponentActivity, but false is reported either way. The ad
                // SDK path passes null and, when sdkReady is true, forces a fresh auction.
                val resumedActivity = ActivityState.currentActivity?.get()
                if (resumedActivity != null) {
                    if (resumedActivity is ComponentActivity) {
                        val onLoaded: (Boolean) -> Unit = { }
                        if (!MaxSdkHolder.initialized) {
                            nativeAd.loopLoad(resumedActivity, onLoaded)
                        } else {
                            nativeAd.load(resumedActivity, false, onLoaded)
                        }
                        if (!AdSdk.initialized) {
                            nativeAd.loadWithConfig(resumedActivity, null)
                        } else {
                            nativeAd.load(resumedActivity, AdSdk.sdkReady, null)
                        }
                    }
                }
                Analytics.hideView(container)
                callback.onResult(false)
            } else {
                // Wraps the caller's callback so any failed show hides the container before
                // reporting.
                val showCallback = NativeAd.ShowCallback { shown ->
                    if (!shown) {
                        Analytics.hideView(container)
                    }
                    callback.onResult(shown)
                }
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
                        params.mediationSource = if (winner.network == 2) "MAX" else "ADMOB"
                        params.sceneAlias = sceneAlias
                        params.fillRevenue = winner.revenue
                        Analytics.logEvent("bidWin", AdEventParams(params).toBundle())
                        (winner.ad as NativeAd).show(sceneAlias, true, container, showCallback)
                    } else {
                        // This reload takes its activity from ActivityTracker rather than
                        // ActivityState and is skipped when none is current; false is still
                        // reported.
                        val currentActivity = ActivityTracker.currentActivity?.get()
                        if (currentActivity != null) {
                            ad.load(currentActivity, null)
                        }
                        showCallback.onResult(false)
                    }
                } else {
                    showCallback.onResult(false)
                }
            }
        }
    }
}
