package overlay

import ai.dalrolio.porcupine.ErrorLogTask
import ai.dalrolio.porcupine.PorcupineException
import ai.dalrolio.porcupine.PorcupineManager
import ai.dalrolio.porcupine.RecordingTask
import ai.dalrolio.porcupine.Porcupine
import app.overlay.OverlayManager
import com.applovin.exoplayer2.d.w_2
import com.blankj.utilcode.util.PermissionUtils
import com.welmetra.talking.App
import java.util.concurrent.Executors

/**
 * Re-applies the service state: starts the wake-word listener once the microphone is granted,
 * and rebuilds the pet overlays when the service is already set up.
 */
object OverlayRefresher {

    var manager: PorcupineManager? = null

    fun refresh() {
        if (OverlayManager.appContext != null) {
            OverlayManager.reloadOverlays()
        }
        if (manager != null || !PermissionUtils.isGranted("MICROPHONE")) return
        try {
            val builder = PorcupineManager.Builder()
            builder.keywords = arrayOf(Porcupine.BuiltInKeyword.COMPUTER)
            builder.errorCallback = w_2()
            val built = builder.build(App.instance, null)
            manager = built
            built.state.started.set(true)
            Executors.newSingleThreadExecutor().submit(RecordingTask(built.state))
        } catch (e: PorcupineException) {
            ErrorLogTask(null, e).run()
        }
    }
}
