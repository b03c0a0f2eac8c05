/*
 * Wraps a foreground-service start as a no-argument function, so it can be passed around and run
 * later.
 */
package app.overlay

import android.content.Intent
import com.welmetra.talking.App

class ForegroundServiceStarter(val app: App, val intent: Intent) : () -> Unit {

    override fun invoke() {
        app.startForegroundService(intent)
    }
}
