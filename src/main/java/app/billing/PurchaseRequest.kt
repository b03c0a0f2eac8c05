package app.billing

import android.app.Activity
import com.android.billingclient.api.SkuDetails

/**
 * One purchase started from a screen: the plan and the activity the billing flow runs over.
 */
class PurchaseRequest(val activity: Activity, val skuDetails: SkuDetails)
