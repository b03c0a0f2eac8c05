/*
 * Drives interstitial, rewarded and native ads end to end under Robolectric. setUp starts a local
 * HTTP server on a free port and points ServerConfig at it through a system property. It then
 * resets AdSdk's static state and runs setup again, blocking until the config, the mediation SDK
 * and the billing plans have loaded. Each test loads an ad on a resumed IAPActivity, polls until
 * an auction entry is ready, shows it and checks the boolean that the show callback reports.
 * tearDown resets the ads-off flag, the property and Koin, because all three outlive a single test
 * in the same JVM.
 */
package ads

import ad.auction.Auction
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ad.CommonNativeAd
import app.ad.InterstitialAdType
import app.ad.NativeAd
import app.ad.RewardAds
import app.ad.LoadResultCallback
import app.ads2.RewardedAdManager
import app.ads3.ActivityTracker
import app.ads3.AdConfig
import app.ads3.AdGate
import app.ads3.AdSdk
import app.ads3.ConfigValues
import app.billing.PurchaseCache
import app.lifecycle.ActivityState
import app.network.ServerConfig
import bid.AuctionEntry
import com.sun.net.httpserver.HttpServer
import com.welmetra.talking.R
import com.welmetra.talking.ui.iap.IAPActivity
import lorvidor.MaxNativeAdController
import lorvidor.MaxSdkHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** Ads through the app's own auction against the stub config server and the networks' stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the property below reads the real port back
        // from the bound address.
        server = StubServer.start(0)
        System.setProperty(ServerConfig.PROPERTY, "http://localhost:${server.address.port}/")
        // App starts the ad SDK once per process: bind it to this test's App and load the config
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The SDK's state is static and survives between tests in one JVM, so prefs and
        // initialized are cleared before setup to make it start as if in a fresh process.
        AdSdk.prefs = null
        AdSdk.activityTracker = ActivityTracker(app)
        AdSdk.initialized = false
        AdSdk.setup(app, null)
        waitFor("config and MAX start") {
            AdSdk.initialized && AdConfig.findUnit("max_key") != null && MaxSdkHolder.initialized && MaxSdkHolder.sdk != null
        }
        waitFor("billing plans") { PurchaseCache.skuDetails != null }
    }

    @After
    fun tearDown() {
        AdGate.setAdsDisabled(false)
        server.stop(0)
        System.clearProperty(ServerConfig.PROPERTY)
        stopKoin()
    }

    /**
     * Polls done every 20 ms and idles the main looper after each sleep, so callbacks posted to
     * the main thread run on this test thread; after 10 seconds check throws IllegalStateException
     * naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * True only for a non-null map with at least one auction entry whose ad reports isReady true;
     * a null ad or a null isReady counts as not ready.
     */
    private fun anyReady(entries: Map<*, *>?) =
        entries != null && Auction.toList(entries).any { (it as AuctionEntry<*>).ad?.isReady == true }

    /**
     * setup() drives the activity through create, start and resume to visible, so it can host ad
     * loads and show dialogs.
     */
    private fun host(): IAPActivity = Robolectric.buildActivity(IAPActivity::class.java).setup().get()

    @Test
    fun remoteConfigIsSignedAndStored() {
        // The stub server answers only a correctly signed request
        assertNotNull(AdConfig.findUnit("inter"))
        assertNotNull(AdConfig.findUnit("max_key"))
        assertTrue(ConfigValues.getBoolean("iap", false))
        assertEquals(500L, ConfigValues.getAdLoadingTimeout())
    }

    @Test
    fun interstitialShowsAfterStartUpAndReportsTrue() {
        val activity = host()
        InterstitialAdType.load(activity) { }
        waitFor("an interstitial") { anyReady(InterstitialAdType.loadedAd?.adEntries) }
        var result: Boolean? = null
        InterstitialAdType.show(activity, "inter_art", true) { result = it }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Moves the main looper clock one second forward so that tasks posted with a delay during
        // show can run before the result is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the ad to close") { result != null }
        assertEquals(true, result)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withAdsDisabledTheInterstitialLetsTheCallerGoOnAndShowsNothing() {
        // A subscriber's later launch: ads are off before anything loads
        AdGate.setAdsDisabled(true)
        val activity = host()
        InterstitialAdType.load(activity) { }
        waitFor("an interstitial") { anyReady(InterstitialAdType.loadedAd?.adEntries) }
        var result: Boolean? = null
        InterstitialAdType.show(activity, "inter_art", true) { result = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With ads off, the callback still reports true so the caller carries on, and no dialog
        // was ever created, so getLatestDialog returns null.
        assertEquals(true, result)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun rewardedAdReportsTrueWhenTheRewardWasEarned() {
        val activity = host()
        RewardAds.load(activity) { }
        waitFor("a rewarded ad") { RewardAds.isAnyReady }
        var result: Boolean? = null
        RewardAds.show(activity, "rv_session") { result = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the ad to close") { result != null }
        assertEquals(true, result)
    }

    @Test
    fun aRewardedLoadWhilePendingLeavesTheResultToTheFirstCaller() {
        val activity = host()
        val manager = RewardedAdManager("stub-admob-reward", 0, 3)
        var first: Boolean? = null
        var second: Boolean? = null
        // The second load is issued while the first is still pending, before the looper has run;
        // after idling, only the first caller gets true and the second gets false.
        manager.load(activity, LoadResultCallback(1) { first = it })
        manager.load(activity, LoadResultCallback(1) { second = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, first)
        assertEquals(false, second)
    }

    @Test
    fun nativeShowWithNothingLoadedReportsFalse() {
        val slot = FrameLayout(ApplicationProvider.getApplicationContext())
        var shown: Boolean? = null
        // No auction yet and no resumed activity to load one in
        NativeAd.loadedAd = null
        ActivityState.currentActivity = null
        CommonNativeAd.showAd(NativeAd, "native_main", slot, adapi.NativeAd.ShowCallback { shown = it })
        assertEquals(false, shown)
        assertEquals(View.GONE, slot.visibility)
        // A MAX native asked to show before its ad has filled
        MaxNativeAdController("stub-max-native", 2).show("native_main", true, slot) { shown = it }
        assertEquals(false, shown)
        assertEquals(0, slot.childCount)
    }

    @Test
    fun nativeAdFillsItsSlot() {
        val activity = host()
        NativeAd.load(activity, false) { }
        waitFor("a native ad") { anyReady(NativeAd.loadedAd?.adEntries) }
        val slot = FrameLayout(activity)
        var shown: Boolean? = null
        CommonNativeAd.showAd(NativeAd, "native_main", slot, adapi.NativeAd.ShowCallback { shown = it })
        assertEquals(true, shown)
        assertEquals(View.VISIBLE, slot.visibility)
        // The slot is expected to contain the native layout, whose headline view carries the
        // loaded ad's text.
        assertEquals("Ad", slot.findViewById<TextView>(R.id.ad_headline).text.toString())
    }
}
