package androidx.core.widget

import android.app.Application
import app.ads3.AdSdk
import app.overlay.ForegroundServiceStarter

/** App start-up steps run later or on the executor, selected by kind. */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // AppLovin MAX start with the ad config at hand
            1 -> AdSdk.initMax(target as Application, null)
            // the delayed foreground-service start
            else -> (target as ForegroundServiceStarter).invoke()
        }
    }
}
