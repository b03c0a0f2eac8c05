/*
 * Counts down ten seconds, ignoring ticks, then hides the owner popup if it is still shown.
 */
package app.ui.talking

import android.os.CountDownTimer

class AutoHideTimer(private val owner: TalkingPopupView) : CountDownTimer(10000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        if (owner.visible) owner.toggle()
    }
}
