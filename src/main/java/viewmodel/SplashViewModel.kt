package viewmodel

import androidx.lifecycle.ViewModel
import app.ads3.AdSdk
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SplashViewModel : ViewModel() {
    /** Waits until the remote config requested at start-up is in; true when it changed. */
    suspend fun initConfig(): Boolean = suspendCancellableCoroutine { cont ->
        AdSdk.addCallback { changed -> if (cont.isActive) cont.resume(changed) }
    }
}
