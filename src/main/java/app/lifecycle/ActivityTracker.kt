/*
 * Keeps ActivityState in step with the activity lifecycle: each resume records the activity and
 * raises the count, each pause lowers it, and the other callbacks do nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {
        ActivityState.currentActivity = WeakReference(activity)
        ActivityState.resumedCount.incrementAndGet()
    }

    override fun onActivityPaused(activity: Activity) {
        // Clamps at zero, so a pause with no matching resume (0 becomes -1) resets the count to 0.
        if (ActivityState.resumedCount.decrementAndGet() < 0) {
            ActivityState.resumedCount.set(0)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
