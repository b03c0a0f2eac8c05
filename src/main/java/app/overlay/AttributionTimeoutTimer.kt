/*
 * Waits 30 seconds, ignoring ticks, then marks the attribution wait as timed out and flushes
 * whatever AttributionStore holds.
 */
package app.overlay

import android.os.CountDownTimer

class AttributionTimeoutTimer : CountDownTimer(30000, 1000) {


    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        AttributionStore.timedOut = true
        AttributionStore.flushIfReady()
    }
}
