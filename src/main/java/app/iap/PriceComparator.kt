/*
 * Orders SkuDetails by price_amount_micros read from each item's original JSON, lowest first; a
 * missing field counts as 0, and a null argument throws NullPointerException.
 */
package app.iap

import com.android.billingclient.api.SkuDetails
import org.json.JSONObject

object PriceComparator: (SkuDetails?, SkuDetails?) -> Int
{

    override fun invoke(first: SkuDetails?, second: SkuDetails?): Int {
        val firstJson=JSONObject(first!!.originalJson)
        val firstMicros: Long= firstJson.optLong("price_amount_micros")
        val secondJson=JSONObject(second!!.originalJson)
        val secondMicros: Long = secondJson.optLong("price_amount_micros")
        return firstMicros.compareTo(secondMicros)
    }
}
