/*
 * Bridges install-referrer callbacks into the app: plain events go straight to Analytics, and
 * attribution results are copied into AttributionStore before it is asked to flush.
 */
package app.overlay

import android.os.Bundle
import app.attribution.AttributionData
import app.tracking.AttributionTracker.InstallReferrerListener
import app.util2.Analytics

class AttributionListener : InstallReferrerListener {

    override fun onEvent(eventName: String?, bundle: Bundle?) {
        Analytics.logEvent(eventName, bundle)
    }


    override fun onAttribution(data: AttributionData) {
        // Set first so that flushIfReady, called at the end, passes its guard.
        AttributionStore.ready = true

        // Null fields become empty strings so that every parameter sent is non-null.
        AttributionStore.adName = data.adName() ?: ""
        AttributionStore.adGroupName = data.adGroupName() ?: ""
        AttributionStore.adGroupId = data.adGroupId() ?: ""

        AttributionStore.campaignName = data.campaignName() ?: ""
        AttributionStore.campaignId = data.campaignId() ?: ""

        AttributionStore.creative = data.creative() ?: ""
        AttributionStore.networkType = data.networkType() ?: ""
        // Unlike the other fields, a missing source becomes "unknown" rather than empty.
        AttributionStore.source = data.source() ?: "unknown"

        AttributionStore.flushIfReady()
    }
}
