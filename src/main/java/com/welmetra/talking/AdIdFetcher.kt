/*
 * Looks up the Google advertising ID at most once, guarded by a persisted flag, and passes a
 * non-empty result to EventHelper.setDid.
 */
package com.welmetra.talking

import com.event.sdk.utils.EventHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.prefs.PrefsStore

internal object AdIdFetcher {

    /**
     * The advertising ID lookup blocks, which is why App.onCreate runs this on Dispatchers.IO.
     */
    fun fetch() {

        // If already requested before, skip
        if (PrefsStore.isRequestGaid) {
            return
        }

        var gaid: String? = ""

        try {

            val adInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(
                    App.instance
                )

            // A null adInfo or id leaves gaid null, and the empty check below then skips saving
            // it.
            gaid = adInfo?.id

        } catch (e: Exception) {

            e.printStackTrace()
        }

        // Mark as requested
        PrefsStore.isRequestGaid = true

        // Save Google Advertising ID
        if (!gaid.isNullOrEmpty()) {
            EventHelper.setDid(gaid)
        }
    }
}
