package app.overlay

import androidx.lifecycle.MutableLiveData

/**
 * The wake-word signal: set true on the main thread when the wake word is heard.
 */
object WakeState {
    val awaitState = MutableLiveData<Boolean>()
}
