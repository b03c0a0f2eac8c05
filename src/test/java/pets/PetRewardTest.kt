/*
 * Tests the rewarded unlock of a pet's special animation in a setup where ads can load. The
 * companion's own PetTestSupport starts the stub server once, in @BeforeClass, so the server is up
 * before each test's Application starts; it is stopped in @AfterClass, and each test stops only
 * Koin. One test lets a real loaded rewarded ad run, then checks that specialLock clears and a
 * refresh action goes out. The other swaps the AdMob rewarded ad for ClosedEarlyAd, which
 * dismisses itself without a reward, and checks that the lock stays.
 */
package pets

import android.app.Activity
import android.content.Intent
import app.ad.RewardAds
import app.ads2.RewardedAdManager
import app.ads3.AdSdk
import bid.AuctionEntry
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.welmetra.talking.R
import app.ui.pet.AnimationPreviewDialog
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The stub server runs before the App starts, so the ad config and the rewarded ad can load. */
@RunWith(RobolectricTestRunner::class)
class PetRewardTest : PetTestSupport() {
    companion object {
        private val support = PetTestSupport()

        @BeforeClass @JvmStatic
        fun serverUp() {
            support.startServer()
        }

        @AfterClass @JvmStatic
        fun serverDown() = support.stop()
    }

    /**
     * Only Koin is stopped here, because the server and the server property must outlive each
     * test, unlike in the other pet tests.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun anEarnedRewardUnlocksTheSpecialAnimation() {
        val pet = installPet(8)
        val intent = Intent(context, BuddyDetailActivity::class.java).putExtra("params_pet_entity", pet)
        val activity = Robolectric.buildActivity(BuddyDetailActivity::class.java, intent).setup().get()
        // The test waits until some rewarded ad has loaded, so the unlock is not tried before an
        // ad can be shown.
        waitFor("rewarded ad ready") { RewardAds.isAnyReady }
        activity.vb.ivAnim1Lock.performClick()
        waitFor("unlock popup") { ShadowDialog.getLatestDialog() is AnimationPreviewDialog }
        (ShadowDialog.getLatestDialog() as AnimationPreviewDialog).vb.btnUnlock.performClick()
        // The lock clears in the stored row and in mPet, and a refresh action appears among the
        // started services.
        waitFor("unlocked") { !db.petDao().getById(8)!!.specialLock }
        assertFalse(activity.mPet.specialLock)
        assertTrue(startedServices().any { it.action == "com.welmetra.talking.refresh" })
    }

    /** The network closes the ad before the user earns the reward: shown, impression, dismissed. */
    class ClosedEarlyAd : RewardedAd() {
        /**
         * The callback is kept so that show() can drive the same callbacks the app registered.
         */
        private var callback: FullScreenContentCallback? = null
        /**
         * This lets the test prove the ad really was shown, so a toast caused by a failed load
         * cannot pass for an early close.
         */
        var shown = false
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        /**
         * rewardListener is never invoked, so the dismissal arrives with no reward earned.
         */
        override fun show(activity: Activity, rewardListener: OnUserEarnedRewardListener) {
            shown = true
            callback?.run { onAdShowedFullScreenContent(); onAdImpression(); onAdDismissedFullScreenContent() }
        }
    }

    /**
     * Each auction entry of the current ads is unwrapped to its ad, and the first
     * RewardedAdManager is taken. The result is null when there are no current ads or no such
     * entry.
     */
    private fun admob() = RewardAds.currentAds?.adEntries?.values
        ?.map { (it as AuctionEntry<*>).ad }?.filterIsInstance<RewardedAdManager>()?.firstOrNull()

    @Test
    fun anAdClosedBeforeTheRewardLeavesItLocked() {
        val pet = installPet(81)
        val intent = Intent(context, BuddyDetailActivity::class.java).putExtra("params_pet_entity", pet)
        val activity = Robolectric.buildActivity(BuddyDetailActivity::class.java, intent).setup().get()
        // The ad config comes first; after the pause below, the test waits for a ready AdMob ad.
        waitFor("ad config in") { AdSdk.initialized }
        Thread.sleep(1100) // a load path still polling for the config makes its auction within a second
        waitFor("AdMob rewarded ad ready") { admob()?.isReady == true }
        val ad = ClosedEarlyAd()
        // The loaded ad on the ready manager is replaced, so the unlock shows ClosedEarlyAd
        // instead.
        admob()!!.rewardedAd = ad
        activity.vb.ivAnim1Lock.performClick()
        waitFor("unlock popup") { ShadowDialog.getLatestDialog() is AnimationPreviewDialog }
        (ShadowDialog.getLatestDialog() as AnimationPreviewDialog).vb.btnUnlock.performClick()
        // An unearned reward ends in the same no-network toast as a failed load, so ad.shown is
        // what tells the two apart.
        waitFor("no-reward toast") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.tt_no_network) }
        assertTrue(ad.shown)
        assertTrue(db.petDao().getById(81)!!.specialLock)
        assertTrue(activity.mPet.specialLock)
    }
}
