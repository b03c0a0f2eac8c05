/*
 * Wraps a two-argument comparison function as a Comparator, forwarding both nullable arguments
 * unchanged.
 */
package app.iap

import com.android.billingclient.api.SkuDetails

class ComparatorAdapter(val comparator: (SkuDetails?, SkuDetails?) -> Int) : Comparator<SkuDetails?> {
    override fun compare(x: SkuDetails?, y: SkuDetails?): Int {
        return comparator(x, y)
    }
}
