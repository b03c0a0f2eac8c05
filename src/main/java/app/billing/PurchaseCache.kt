/*
 * Wraps one lazily built Play BillingClient that every call in this object shares. startConnection
 * and restore both connect and, only after a successful setup, query the subscription details into
 * skuDetails. restore also reports whether any subscription is already purchased. purchase
 * launches the billing flow for a chosen plan, and its outcome comes back through updatedListener,
 * which acknowledges bought purchases and forwards the code and state to purchaseListener.
 * activity or application must be set before the first call, because the client is built from one
 * of them.
 */
package app.billing

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Play Billing access: the subscription plans, the purchase flow and the start-up restore.
 */
object PurchaseCache {

    /** The subscription plans offered on the purchase screen. */
    private val productIds = listOf("sub_weekly", "sub_monthly", "sub_yearly")

    /**
     * Stays null until a details query succeeds with a non-empty list.
     */
    var skuDetails: MutableList<SkuDetails>? = null
    var activity: Activity? = null
    var application: Application? = null
    /**
     * Receives every purchase update. While it is null, updates are still acknowledged but nobody
     * is told.
     */
    var purchaseListener: Listener? = null
    private var client: BillingClient? = null

    /**
     * code is a BillingResponseCode, and state is a purchase state or 0.
     */
    interface Listener {
        fun onResult(code: Int, state: Int)
    }

    /** Each purchase update goes to the screen's listener; bought plans are acknowledged. */
    private val updatedListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Acknowledgement is started before the listener is called. The listener gets the
                // purchase's own state, which may be pending rather than purchased.
                acknowledge(purchase)
                purchaseListener?.onResult(result.responseCode, purchase.purchaseState)
            }
        } else {
            // Errors, user cancellation and an OK result with a null list all reach the listener
            // as one call with UNSPECIFIED_STATE.
            purchaseListener?.onResult(result.responseCode, Purchase.PurchaseState.UNSPECIFIED_STATE)
        }
    }

    private fun client(): BillingClient {
        // The application is preferred as the context. If both are null, activity!! throws
        // NullPointerException. The built client is cached, so later calls reuse it together with
        // its listener.
        return client ?: BillingClient.newBuilder(application ?: activity!!)
            .setListener(updatedListener)
            .enablePendingPurchases()
            .build()
            .also { client = it }
    }

    private fun connect(onReady: () -> Unit) {
        client().startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // onReady runs only for an OK setup. Any other setup result does nothing, and a
                // disconnect is not handled here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onReady()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productIds)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        // On an error or an empty list, the earlier skuDetails value is kept, so a failed refresh
        // does not clear plans already loaded.
        client().querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                skuDetails = list.toMutableList()
            }
        }
    }

    /** Connects and loads the plans for the purchase screen. */
    fun startConnection() = connect { querySkuDetails() }

    /**
     * request.skuDetails should come from the loaded plans. The flow's outcome arrives later
     * through updatedListener, not as a return from this call.
     */
    fun purchase(request: PurchaseRequest) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(request.skuDetails).build()
        client().launchBillingFlow(request.activity, params)
    }

    private fun acknowledge(purchase: Purchase) {
        // Pending purchases and purchases that are already acknowledged are skipped. The
        // acknowledgement's result is not checked.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            client().acknowledgePurchase(params) { }
        }
    }

    /**
     * Start-up: loads the plans and asks billing for the subscriptions already paid; the listener
     * gets state 1 when one is active, else 0.
     */
    fun restore(listener: Listener) = connect {
        querySkuDetails()
        // The restore callback gets purchases from this query and not from updatedListener, so
        // purchaseListener is not called here.
        client().queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            val paid = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            // A single purchased subscription is enough, and an empty list gives 0. The result is
            // reported even when the response code is not OK.
            listener.onResult(result.responseCode, if (paid) Purchase.PurchaseState.PURCHASED else 0)
        }
    }
}
