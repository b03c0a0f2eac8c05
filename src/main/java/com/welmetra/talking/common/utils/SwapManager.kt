/*
 * Listens for activity lifecycle callbacks and acts as a lifecycle observer, but every callback
 * body is empty, so no activity event changes anything here.
 */
package com.welmetra.talking.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver

/**
 * Being an object, one instance serves every activity it is registered with, and it keeps no
 * state.
 */
object SwapManager: LifecycleObserver, Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
