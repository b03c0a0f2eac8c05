/*
 * Turns an action code from intent extras into one step: 0 and 7 open MainActivity, 1 opens the
 * session screen, 2 sends a sleep command to the AI service, and 3 shows the floating launcher.
 * Any other code does nothing. Launcher.createIntent builds the intent with the two extras read
 * here. init finishes the activity every time. When a target intent is set, it is started 500 ms
 * later through a Handler with FLAG_ACTIVITY_NEW_TASK.
 */
package com.welmetra.talking.ui.transfer

import app.util2.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.welmetra.talking.common.base.ViewBindingActivity
import com.welmetra.talking.ui.main.MainActivity
import com.welmetra.talking.ui.session.SessionActivity
import databinding.TransferBinding
import app.overlay.AiServiceController
import app.overlay.FloatTopLauncher

class TransferActivity : ViewBindingActivity<TransferBinding>() {
    /**
     * Is -1 when the extra is missing, and only 0 lets reportClick log anything.
     */
    private val mFromType by lazy { intent.getIntExtra("feature_from_type", -1) }
    /**
     * A missing extra falls back to DEFAULT_VALUE 0, so the screen opens MainActivity.
     */
    private val mAction by lazy { intent.getIntExtra("action_type", DEFAULT_VALUE) }
    override fun init() {
        var targetIntent: Intent? = null
        when (mAction) {
            0 -> {
                reportClick("home")
                targetIntent = Intent(this, MainActivity::class.java)
            }

            1 -> {
                reportClick("text")
                targetIntent = SessionActivity.createIntent(this)
            }

            2 -> {
                reportClick("rest")
                val intent = AiServiceController.createIntent().apply {
                    action = "com.welmetra.talking.sleep"
                }
                AiServiceController.sendCommand(intent)
            }

            3 -> {
                reportClick("micro")
                FloatTopLauncher.show()
                finish()
            }
            7 -> {
                reportClick("hide")
                targetIntent = Intent(this, MainActivity::class.java)
            }
        }

        // Only cases 0, 1 and 7 set a target; cases 2 and 3 act right away.
        if (null != targetIntent) {
            // The flags are assigned, not combined, so NEW_TASK is the only flag set.
            targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The posted start runs after finish() below, still using this activity as its
            // context.
            Handler().postDelayed({
                startActivity(targetIntent)
            }, 500)
        }
        finish()
    }
    fun reportClick(source: String?) {
        // For example, fromType 0 with action 1 logs HomeClick with from_source "text".
        if (mFromType == 0) {
            val bd = Bundle()
            bd.putString("from_source", source)
            Analytics.logEventWithParams("HomeClick", bd)
        }
    }
    override fun inflateBinding(): TransferBinding {
        return TransferBinding.inflate(layoutInflater)
    }

    object Launcher {
        fun createIntent(context: Context, action: Int, fromType: Int): Intent {
            return Intent(context, TransferActivity::class.java)
                .putExtra("feature_from_type", fromType)
                .putExtra("action_type", action)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
