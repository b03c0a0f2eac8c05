package com.welmetra.talking.common.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.lifecycle.ActivityState
import appstate.SnackbarAction
import app.lifecycle.UpdateListener
import com.google.android.material.snackbar.Snackbar
import com.welmetra.talking.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.properties.Delegates

object UpdateUtil : LifecycleObserver {
    var updateListener: UpdateListener? = null
    var mAppUpdateManager: AppUpdateManager? = null

    private var snackbar: Snackbar? = null
    var currentActivity: AppCompatActivity? = null
    private var mAvailableVersionCode: Int by Delegates.notNull()


    /**
     * Bound to the main looper, so the dismiss always runs on the UI thread. Only what == 0
     * dismisses; other codes are ignored.
     */
    private val dismissHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                snackbar?.dismiss()
            }
        }
    }

    /**
     * Clears currentActivity on ON_DESTROY of the observed lifecycle, so this object stops
     * referencing the destroyed activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        currentActivity = null;
        // The listener is unregistered only when one is set.
        updateListener?.let {
            mAppUpdateManager?.unregisterListener(it)
        }
    }

    /**
     * A downloaded update only shows the snackbar; an available one that allows the flexible flow
     * starts it.
     */
    fun onUpdatedInfoObtained(activity: AppCompatActivity, info: AppUpdateInfo) {
        val options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(options)) {
            mAvailableVersionCode = info.availableVersionCode()
            mAppUpdateManager?.startUpdateFlow(info, activity, options)
        }
    }

    fun showUpdateSnackbar() {
        val activity = ActivityState.currentActivity?.get()
        if (activity != null) {
            // Only show the snackbar on the activity that is being tracked
            if (currentActivity != activity) {
                // Returns without showing anything when ActivityState has no activity or it
                // differs from currentActivity.
                return
            }
            // Find the root view of the activity by finding the view with id
            // "android.R.id.content".
            var rootView: View = activity.window.decorView.findViewById(android.R.id.content)
            // Create a Snackbar with the given message and root view
            snackbar = Snackbar.make(
                rootView,
                rootView.resources.getText(R.string.update_available_msg),
                Snackbar.LENGTH_INDEFINITE
            )
            // Attach the update action to the snackbar
            snackbar?.setAction(R.string.update, SnackbarAction())

            // Set the action text color
            snackbar?.setActionTextColor(ContextCompat.getColor(activity, R.color.YellowPrimaryOrange))

            // LENGTH_INDEFINITE never hides itself. An earlier pending dismiss is dropped, so each
            // snackbar gets its own six seconds.
            snackbar?.show()
            // Schedule a dismiss event after 6000 milliseconds (6 seconds)
            dismissHandler.removeMessages(0)
            dismissHandler.sendEmptyMessageDelayed(0, 6000L)
        }
    }
}
