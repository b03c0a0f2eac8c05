/*
 * Callback taking a SkuDetails that ignores it and refreshes the activity's price text.
 */
package app.iap

import com.android.billingclient.api.SkuDetails
import com.welmetra.talking.ui.iap.IAPActivity

class ActivityRefreshCallback(val activity: IAPActivity):Function1<SkuDetails, Unit>
{

    override fun invoke(item: SkuDetails) {
        activity.updatePriceText()
    }
}
