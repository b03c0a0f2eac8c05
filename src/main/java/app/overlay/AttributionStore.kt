/*
 * Holds attribution fields until they can be attached to outgoing events. The listener sets ready
 * and the fields; the timeout timer sets timedOut. Either one lets flushIfReady push the values as
 * request parameters, unblock EventHelper and cancel the timer.
 */
package app.overlay

import android.os.CountDownTimer
import com.event.sdk.model.BaseRequestParams
import com.event.sdk.utils.EventHelper

object AttributionStore {


    var ready = false

    var timedOut = false

    var adName = ""
    var adGroupName = ""
    var adGroupId = ""
    var campaignName = ""
    var campaignId = ""
    var creative = ""
    var networkType = ""
    var source = ""


    var timer: CountDownTimer?=null

    // Sends the attribution and unblocks events once it arrived or the wait timed out.
     fun flushIfReady() {
        // Both the listener and the timer's onFinish call this, so the lock keeps their sends from
        // interleaving.
        synchronized(this) {
            // If the timeout comes first, the still-empty fields are sent; a later attribution
            // callback calls this again and sends the real values.
            if (!ready && !timedOut) {
                return
            }

            sendAttribution()
            EventHelper.setBlocked(false)
            timer?.cancel()
        }
    }

    fun sendAttribution() {

        // Builds a fresh parameter map from the current field values on each call.
        EventHelper.setRequestParams(
            BaseRequestParams.Builder()
                .setParamsMap(
                    mapOf(
                        "promo_ad" to adName,
                        "promo_adgroup" to adGroupName,
                        "promo_adgroup_id" to adGroupId,
                        "promo_campaign" to campaignName,
                        "promo_campaign_id" to campaignId,
                        "promo_creative" to creative,
                        "promo_network_type" to networkType,
                        "promo_source" to source
                    )
                )
                .build()
        )
    }
}
