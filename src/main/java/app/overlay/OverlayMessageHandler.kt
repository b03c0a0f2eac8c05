/*
 * Runs the overlay frame loop on message 1. Each pass moves every active pet window, either to the
 * pet's own coordinates or off-screen while hidden. When the pet is in one of the listed behaviors
 * it asks the bubble to show speech, then keeps a showing bubble centred above the pet. The pass
 * reschedules itself after 16 ms, about 60 frames a second, unless OverlayManager.sleeping is set.
 * Other messages return false so the Handler handles them itself.
 */
package app.overlay

import android.os.Handler
import android.os.Message
import app.behavior.fifth.JumpBehavior
import app.behavior.fifth.WaveBehavior
import app.behavior.first.SpecialBehavior
import app.behavior.fourth.DanceBehavior
import app.behavior.idle.IdleBehavior
import app.behavior.second.Special2Behavior
import app.behavior.second.EatBehavior
import app.behavior.second.SleepBehavior
import app.behavior.third.PlayBehavior

class OverlayMessageHandler : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {

            // Drops any queued frames so repeated sends still leave one pending frame at a time.
            OverlayManager.handler?.removeMessages(1)

            for ((key, petView) in OverlayManager.petOverlays.entries) {

                val bubble = OverlayManager.petBubbles[key]

                // Inactive pets are skipped entirely, so their bubbles are neither shown nor
                // moved.
                if (petView.active) {
                    if (OverlayManager.hidden) {
                        // Parks the pet far off-screen while hidden.
                        OverlayManager.updateViewPosition(
                            petView, 0, -100000,
                            OverlayManager.petOverlayParams[key]!!
                        )
                    } else {

                        // Copies the pet's own coordinates into its window params.
                        OverlayManager.updateViewPosition(
                            petView, petView.getX().toInt(), petView.getY().toInt(),
                            OverlayManager.petOverlayParams[key]!!
                        )
                    }
                } else {
                    continue
                }

                val animation = petView.currentBehavior

                // Any of these nine behaviors triggers showSpeech; any other behavior leaves the
                // bubble as it is.
                if (animation is IdleBehavior) {
                    OverlayManager.showSpeech(bubble)
                } else if (animation is SpecialBehavior) {
                    OverlayManager.showSpeech(bubble)
                } else if (animation is Special2Behavior) {
                    OverlayManager.showSpeech(bubble)
                } else if (animation is EatBehavior) {
                    OverlayManager.showSpeech(bubble)
                } else if (animation is SleepBehavior) {
                    OverlayManager.showSpeech(bubble)
                } else if (animation is PlayBehavior) {
                    OverlayManager.showSpeech(bubble)
                } else if (animation is DanceBehavior) {

                    OverlayManager.showSpeech(bubble)
                } else if (animation is JumpBehavior) {
                    OverlayManager.showSpeech(bubble)
                } else if (animation is WaveBehavior) {
                    OverlayManager.showSpeech(bubble)
                }

                // The bubble follows the pet, centred above it.
                if(bubble?.isShowing!=true) continue
                // Example: pet at x=100, y=500, scaled width 200, bubble 120×60. x = 100 + (200 −
                // 120) / 2 = 140. For type "app", y = 500 + 200 / 4 − 60 = 490; otherwise y = 500
                // − 60 = 440.
                if (petView.type == "app") {
                    OverlayManager.updateViewPosition(
                        bubble!!,
                        petView.x.toInt() + (petView.getScaleWidth()
                            - bubble.width).toInt() / 2, petView.y.toInt() + petView.getScaleWidth()
                            .toInt() / 4 - bubble.height,
                        OverlayManager.petBubbleParams[key]!!
                    )
                } else {
                    OverlayManager.updateViewPosition(
                        bubble!!,
                        petView.x.toInt() + (petView.getScaleWidth()
                            - bubble.width).toInt() / 2, petView.y.toInt() - bubble.height,
                        OverlayManager.petBubbleParams[key]!!
                    )
                }
            }

            // Schedules the next frame unless the loop was stopped.
            if (!OverlayManager.sleeping) {
                OverlayManager.handler!!.sendEmptyMessageDelayed(1, 16)
            }
            return true
        } else {
            return false
        }

    }
}
