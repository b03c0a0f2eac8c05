/*
 * Process-wide holder for the resumed Activity, kept weakly so it can be collected, and a resumed
 * count.
 */
package app.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityState {
    var currentActivity: WeakReference<Activity>? = null
    val initialized = AtomicBoolean(false)
    val resumedCount = AtomicInteger(0)
}
