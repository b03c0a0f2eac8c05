package app.iap

import com.android.billingclient.api.SkuDetails

object PriceComparator: (SkuDetails?, SkuDetails?) -> Int
{

    // Sorts cheaper items first by price_amount_micros; a null argument throws
    // NullPointerException.
    override fun invoke(first: SkuDetails?, second: SkuDetails?): Int {
        val firstJson=first!!.b
        val firstMicros: Long= firstJson.optLong("price_amount_micros")
        val secondJson=second!!.b
        val secondMicros: Long = secondJson.optLong("price_amount_micros")
        return if(firstMicros-secondMicros>0) 1 else -1
    }
}
