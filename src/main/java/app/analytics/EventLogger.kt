/*
 * Forwards each ad SDK event straight to Analytics.logEvent; flush has nothing to do.
 */
package app.analytics

import app.ads3.AdSdk
import android.os.Bundle
import app.util2.Analytics

class EventLogger : AdSdk.EventSink {
    override fun onEvent(event: String, bundle: Bundle?) = Analytics.logEvent(event, bundle)
    override fun flush() {}
}
