package pets

import android.content.Intent
import app.ad.RewardAds
import app.ui.pet.PetView
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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

    @Test
    fun anEarnedRewardUnlocksTheSpecialAnimation() {
        val pet = installPet(8)
        val intent = Intent(context, BuddyDetailActivity::class.java).putExtra("params_pet_entity", pet)
        val activity = Robolectric.buildActivity(BuddyDetailActivity::class.java, intent).setup().get()
        waitFor("rewarded ad ready") { RewardAds.isAnyReady }
        activity.vb.ivAnim1Lock.performClick()
        waitFor("unlock popup") { ShadowDialog.getLatestDialog() is PetView }
        (ShadowDialog.getLatestDialog() as PetView).vb.btnUnlock.performClick()
        waitFor("unlocked") { !db.petDao().getById(8)!!.specialLock }
        assertFalse(activity.mPet.specialLock)
        assertTrue(startedServices().any { it.action == "com.welmetra.talking.refresh" })
    }
}
