package tasks

import android.app.Application
import app.ads3.AdSdk

/** Runs when the remote ad config request has finished; kind 1 (re)starts MAX with its key. */
class StartupTask(private val application: Application, private val kind: Int) : AdSdk.FinishListener {
    override fun finish(changed: Boolean) {
        if (kind == 1) {
            AdSdk.initMax(application, null)
        }
    }
}
