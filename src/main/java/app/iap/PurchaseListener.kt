/*
 * Handles a purchase result for the IAP screen: only code 0 with state 1 turns ads off, shows an
 * unlocked toast and closes the activity, and every other result is ignored.
 */
package app.iap

import app.ads3.AdGate
import app.billing.PurchaseCache
import com.blankj.utilcode.util.ToastUtils
import com.welmetra.talking.R
import com.welmetra.talking.ui.iap.IAPActivity

class PurchaseListener(val activity: IAPActivity): PurchaseCache.Listener {

    override fun onResult(code: Int, state: Int) {
        if (code == 0 && state == 1) {
            AdGate.setAdsDisabled(true)
            ToastUtils.showShort(R.string.iap_purchase_unlocked)
            this.activity.finish()
        }
    }
}
