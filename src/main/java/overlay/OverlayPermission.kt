package overlay

import android.content.Context
import android.os.Build
import android.provider.Settings

object OverlayPermission {

    /**
     * True when the app may draw over other apps (always true before Android M).
     */
    fun isGranted(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }
}
