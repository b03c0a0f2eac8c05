package androidx.activity

import android.app.Application
import app.ads3.AdSdk
import app.overlay.ForegroundServiceStarter

/** App tasks posted or submitted elsewhere, selected by kind. */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // AppLovin MAX start with the ad config at hand
            1 -> AdSdk.initMax(target as Application, null)
            // App start-up: the billing restore task (com.applovin.exoplayer2.a0_2(16)) run on the executor
            2 -> (target as Runnable).run()
            // the delayed foreground-service start
            7 -> (target as ForegroundServiceStarter).invoke()
            // Chat: once the hidden examples are laid out, the message list shows its last item
            10 -> (target as com.welmetra.talking.ui.session.SessionActivity).let {
                it.vb.rvMessages.scrollToPosition(it.messageAdapter.itemCount - 1)
            }
        }
    }
}
