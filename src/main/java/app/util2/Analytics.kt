package app.util2

import android.os.Bundle
import android.view.View
import com.event.sdk.utils.EventHelper

/**
 * App-wide helpers: event logging (kept by the event SDK) and view visibility shortcuts.
 */
object Analytics {

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String?, bundle: Bundle? = null) = EventHelper.logEvent(name, bundle)

    @JvmStatic
    fun log(name: String, bundle: Bundle?) = logEvent(name, bundle)

    @JvmStatic
    fun logEventWithParams(name: String, bundle: Bundle?) = logEvent(name, bundle)

    @JvmStatic
    fun logEventWithBundle(name: String, bundle: Bundle?) = logEvent(name, bundle)

    @JvmStatic
    fun logView(name: String) = logEvent(name)

    @JvmStatic
    fun logScreen(name: String) = logEvent(name)

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun show(view: View) = visible(view)

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun hide(view: View) = gone(view)

    @JvmStatic
    fun hideView(view: View) = gone(view)

    /** With no banner unit configured the banner place stays shown (empty). */
    @JvmStatic
    fun showFallbackBanner(view: View) = visible(view)

    /** The ad stand-ins report no paid value. */
    @JvmStatic
    fun readAdValue(ad: Any?): adrevenue.AdValueInfo? = null

    @JvmName("goneExt")
    fun View.gone() = gone(this)

    @JvmName("showExt")
    fun View.show() = visible(this)
}

fun View.hide() {
    visibility = View.GONE
}
