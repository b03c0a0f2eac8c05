/*
 * Checks the in-app purchase screen against the billing client. setUp points AdSdk at this test's
 * Application with its prefs cleared, so the ads-off flag is read fresh, then polls the main
 * looper for up to 10 seconds until PurchaseCache holds the plan details. One test reads the plans
 * and the price line from the screen and confirms that an unpaid purchase changes nothing. The
 * other sets BillingClient.paid and expects ads to be turned off and the screen to finish.
 * tearDown resets paid, the ads-off flag and Koin, since all three outlive a single test.
 */
package ads

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads3.AdGate
import app.ads3.AdSdk
import app.billing.PurchaseCache
import app.iap.SkuAdapter
import com.android.billingclient.api.BillingClient
import com.welmetra.talking.ui.iap.IAPActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The subscription screen over the billing stand-in (unpaid unless the test says paid). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    @Before
    fun setUp() {
        // The ads-off flag lives in the ad SDK's preferences of this test's App
        AdSdk.application = ApplicationProvider.getApplicationContext<Application>()
        AdSdk.prefs = null
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends silently at the deadline, so a timeout shows up as a failed assertion in
        // the test itself.
        while (PurchaseCache.skuDetails == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun tearDown() {
        BillingClient.paid = false
        AdGate.setAdsDisabled(false)
        stopKoin()
    }

    @Test
    fun screenListsThePlansAndAnUnpaidPurchaseLeavesAdsOn() {
        val activity = Robolectric.buildActivity(IAPActivity::class.java).setup().get()
        val adapter = activity.binding.recyclerView.adapter as SkuAdapter
        // Plan names are read from the "name" field of each entry's raw JSON, in the adapter's
        // order.
        assertEquals(listOf("Weekly", "Monthly", "Yearly"), adapter.data.map { JSONObject(it.originalJson).optString("name") })
        assertEquals("Start for \$0.99\nthen \$2.99 / Weekly", activity.binding.priceText.text.toString())
        activity.binding.purchaseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AdGate.isAdsDisabled())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun paidPurchaseTurnsAdsOff() {
        BillingClient.paid = true
        val activity = Robolectric.buildActivity(IAPActivity::class.java).setup().get()
        activity.binding.purchaseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdGate.isAdsDisabled())
        assertTrue(activity.isFinishing)
    }
}
