/*
 * Shows a randomly chosen speech line in a bubble at most once per five minutes, then fades it out
 * over the last 1.5 of its 5 seconds. The last show time is persisted per index, so throttling
 * survives restarts and each index is throttled on its own. isShowing blocks overlapping displays
 * until the countdown finishes.
 */
package app.ui.talking

import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.storage.PersistedValue
import app.util2.Analytics
import com.welmetra.talking.R
import settings.SettingsStore
import kotlin.random.Random

class SpeechBubbleView(index: Int, context: Context) : FrameLayout(context) {
    private val speechList by lazy { resources.getStringArray(R.array.speech) }
    private val speechList2 by lazy { resources.getStringArray(R.array.speech) }
    var lastShowSpeechTime by PersistedValue("last_speech_time$index", 0L)
    var isShowing = false
        private set
    private val delayTime = 5000L
    private val fadeTime = 1500L
    private val checkTime = 100L
    /**
     * 300000 ms is five minutes between bubbles.
     */
    private val speechAllowTime = 300000L
    private var textView: TextView? = null

    init {
        setBackgroundResource(R.drawable.bg_speech)
        textView = TextView(context)

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        textView?.apply {
            text = String()
            maxWidth = 400
        }

        params.leftMargin = 10
        params.rightMargin = 10

        addView(textView, params)
        Analytics.hide(this)
    }

    fun showSpeech() {
        if (isShowing) return
        // Disabled when the switch_talk_switch setting is off; an unset setting counts as on.
        if (!SettingsStore.getBoolean("switch_talk_switch", true)) return

        if (System.currentTimeMillis() - lastShowSpeechTime > speechAllowTime) {
            Analytics.show(this)

            lastShowSpeechTime = System.currentTimeMillis()

            // Restores full opacity, since the previous bubble's fade left alpha near zero.
            this.alpha = 1.0f

            textView?.apply {
                text = if (Random.nextBoolean()) {
                    speechList[Random.nextInt(speechList.size)]
                } else {
                    speechList2[Random.nextInt(speechList2.size)]
                }
            }

            isShowing = true
            // Ticks every 100 ms over 5000 ms; only the fade updates the view before the finish.
            val timer = object : CountDownTimer(delayTime, checkTime) {
                override fun onTick(millisUntilFinished: Long) {
                    // Fade out during the last part of the display time
                    if (fadeTime > millisUntilFinished && millisUntilFinished != 0L) {
                        // Alpha falls linearly from 1 toward 0: with 750 ms left it is 1 -
                        // 750/1500 = 0.5.
                        this@SpeechBubbleView
                            .alpha = 1 - (fadeTime - millisUntilFinished).toFloat() / fadeTime
                    }
                }

                override fun onFinish() {
                    Analytics.hide(this@SpeechBubbleView)
                    // isShowing is cleared only here, so showSpeech cannot restart a bubble
                    // mid-display.
                    isShowing = false
                }
            }

            timer.start()
        }
    }
}
