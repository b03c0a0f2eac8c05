/*
 * Keeps one shared RewardedAuction and drives its loading and showing. load starts two paths, one
 * waiting for MaxSdkHolder and one for AdSdk, each polling once per second before calling loadAd.
 * loadAd creates or replaces the auction, then loads it on the main dispatcher. show picks a
 * winning entry by the unit's strategy, logs bidWin and shows it; otherwise it reports false.
 */
package app.ad

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.AdTypes
import androidx.lifecycle.lifecycleScope
import app.ads3.AdConfig
import app.ads3.AdEventParams
import app.ads3.AdSdk
import app.util2.Analytics
import com.welmetra.talking.common.base.ViewBindingActivity
import ad.auction.Auction
import ad.auction.RewardedAuction
import adapi.RewardedAd
import bid.AuctionEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorvidor.MaxSdkHolder

object RewardAds {

    /**
     * The same auction is used by loading and by show. It is null until the first loadAd and is
     * replaced only inside loadAd's lock, but it is read without the lock elsewhere.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var currentAds: RewardedAuction? = null

    val isAnyReady: Boolean
        get() {
            // With no auction or an empty entry map the result is false; otherwise it is true as
            // soon as any entry's adapter reports ready.
            val entries = currentAds?.adEntries ?: return false
            return entries.isNotEmpty() && entries.values.any {
                (it as AuctionEntry<*>).ad?.isReady() == true
            }
        }

    /**
     * Both branches below run on every call, so a single call can reach loadAd twice. Only the
     * MaxSdkHolder path gets onLoaded; the AdSdk path passes null.
     */
    fun load(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
        if (!MaxSdkHolder.initialized) {
            // 使用 lifecycleScope 启动协程
            activity.lifecycleScope.launch {
                loopLoadCoroutine(activity, onLoaded)
            }
        } else {
            loadAd(activity, false, onLoaded)
        }

        // 如果SDK未初始化，在协程中延迟1秒加载，否则直接加载
        if (!AdSdk.initialized) {
            activity.lifecycleScope.launch {
                loadWithConfigCoroutine(activity, null)
            }
        } else {
            loadAd(activity, AdSdk.sdkReady, null)
        }
    }

    /**
     * With isSdkReady false, the first call creates an auction and later calls reuse it; true
     * always replaces it, dropping the old entries. The launch is issued inside the lock, but the
     * load itself runs later on Main.
     */
    fun loadAd(activity: ComponentActivity, isSdkReady: Boolean, onLoaded: ((Boolean) -> Unit)?) {
        synchronized(this) {
            if (currentAds == null || isSdkReady) {
                currentAds = RewardedAuction()
            }
            activity.lifecycleScope.launch {
                loadCoroutine(activity, onLoaded)
            }
        }
    }

    private suspend fun loadCoroutine(activity: ComponentActivity, onLoaded: ((Boolean) -> Unit)?) {
        withContext(Dispatchers.Main) {
            // The callback passed along may be null, as it is on the AdSdk path.
            currentAds?.load(activity, LoadResultCallback(1, onLoaded))
        }
    }

    private suspend fun loadWithConfigCoroutine(activity: ComponentActivity, onLoaded: ((Boolean) -> Unit)?) {
        // Polls once per second in the activity's lifecycleScope, so it ends with the activity.
        delay(1000L)
        if (!AdSdk.initialized) {
            activity.lifecycleScope.launch {
                loadWithConfigCoroutine(activity, onLoaded)
            }
        } else {
            loadAd(activity, AdSdk.sdkReady, onLoaded)
        }
    }

    /**
     * Same polling for MaxSdkHolder, also in the activity's lifecycleScope.
     */
    private suspend fun loopLoadCoroutine(activity: ComponentActivity, onLoaded: ((Boolean) -> Unit)?) {
        delay(1000L)
        if (!MaxSdkHolder.initialized) {
            activity.lifecycleScope.launch {
                loopLoadCoroutine(activity, onLoaded)
            }
        } else {
            loadAd(activity, false, onLoaded)
        }
    }

    fun show(activity: ViewBindingActivity<*>, scene: String?, onResult: (Boolean) -> Unit) {
        Analytics.logEvent("adRequest", Bundle().apply {
            putString("scene_alias", scene)
            putString("ad_type_alias", "Rewarded_Video")
            putInt("ad_type", 3)
            putInt("code", 0)
        })
        val auction = currentAds
        if (auction == null) {
            // With no auction yet, a load is started whose result is ignored, and the caller is
            // told false at once.
            load(activity, NoOpBooleanCallback)
            onResult(false)
            return
        }
        val callback = ResultCallback(1, onResult)
        val unit = AdConfig.findUnit(auction.adType)
        if (unit != null) {
            val list = Auction.toList(auction.adEntries)
            // Strategy 1 picks by revenue, 2 by priority and 3 by weighted choice; any other value
            // gives no winner.
            val winner = when (unit.getStrategy()) {
                1 -> auction.pickByRevenue(list)
                2 -> auction.pickByPriority(list)
                3 -> Auction.pickWeighted(list)
                else -> null
            }
            val adapter = winner?.ad as RewardedAd?
            if (winner != null && adapter != null) {
                val type = AdTypes.typeIndex(winner.format)
                val params = AdEventParams(AdEventParams.EventParamsBuilder().apply {
                    adId = winner.unitId
                    adType = AdTypes.adType(type)
                    adTypeAlias = AdTypes.adTypeAlias(type)
                    // Network 2 is labelled MAX and every other value is labelled ADMOB.
                    mediationSource = if (winner.network == 2) "MAX" else "ADMOB"
                    sceneAlias = scene
                    fillRevenue = winner.revenue
                })
                Analytics.logEvent("bidWin", params.toBundle())
                adapter.show(activity, scene, true, callback)
            } else {
                // Without a winner or adapter, the auction reloads without a callback and the
                // caller gets false.
                auction.load(activity, null)
                callback.invokeCallback(false)
            }
        } else {
            // With no unit for the auction's type, the caller gets false and no reload is started.
            callback.invokeCallback(false)
        }
    }
}
