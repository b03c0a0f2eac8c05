/*
 * Shows a transparent, non-modal window that hosts SpeechRecordPopup and turns a
 * speech-recognition result into a SessionActivity launch. init first checks the "is_display"
 * extra, then sets up the window and adds the fragment. onActivityResult reads the recognizer
 * result, and every path ends in finish, which clears FloatTopLauncher.launched.
 */
package com.welmetra.talking.ui.float_

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.overlay.FloatTopLauncher
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.ui.sound.PermissionActivity
import databinding.FloatTopActivityBinding

/**
 * Transparent panel placed by the "gravity" extra (top by default) that hosts SpeechRecordPopup and
 * opens SessionActivity from speech results.
 */
class FloatTopActivity : ViewBindingActivity<FloatTopActivityBinding>(),
    BaseFloatPanelFragment.OnFloatPanelListener {

    companion object {
        /**
         * A value of 0 passed to overridePendingTransition means no enter or exit animation.
         */
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate because window features must be requested before
        // any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        overridePendingTransition(DEFAULT_INT, DEFAULT_INT)
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding(): FloatTopActivityBinding = FloatTopActivityBinding.inflate(layoutInflater)

    override fun finish() {
        super.finish()
        // Clearing launched here lets another launch happen once this panel closes, whichever path
        // closed it.
        FloatTopLauncher.launched = false
        overridePendingTransition(DEFAULT_INT, DEFAULT_INT)
    }

    override fun init() {
        // Without the overlay permission the panel can't float: the permission guide opens instead.
        if (!intent.getBooleanExtra("is_display", false)) {
            startActivity(Intent(this, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
            return
        }

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)

        val params = window.attributes
        // Gravity comes from the caller and defaults to the top. The height wraps its content, so
        // the window is only as tall as the panel.
        params.gravity = intent.getIntExtra("gravity", Gravity.TOP)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window.attributes = params

        // FLAG_NOT_TOUCH_MODAL lets touches outside this window go through to whatever is behind
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.setBackgroundColor(Color.TRANSPARENT)

        val bundle = Bundle()

        val fragment = SpeechRecordPopup()

        fragment.arguments = bundle

        // commitAllowingStateLoss keeps the commit from throwing if the activity state has already
        // been saved.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.flContainer, fragment)
            commitAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 200 with RESULT_OK and data is handled. A cancelled recognizer or any
        // other result just closes the panel.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            // Uses the top recognition hit. Matching is by whole word, so "photo" is kept. Empty
            // text still opens SessionActivity.
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!

            var content = result[0]
            if (Regex("\\b(sex|hot|porn|xxx|xnxx|nude)\\b").containsMatchIn(content)) {
                // drop recognized text that contains offensive words
                content = ""
            }
            val intent = SessionActivity.createIntent(this, content)
            startActivity(intent)
            finish()

        } else {
            finish()
        }
    }

    override fun startActivity(intent: Intent?) {
        // As in BaseFloatPanelFragment, the flags are replaced by FLAG_ACTIVITY_NEW_TASK, so
        // SessionActivity and PermissionActivity start in a new task.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        super.startActivity(intent)
    }

    /**
     * Back is ignored, so the panel closes only through finish on a result or on the permission
     * path.
     */
    override fun onBackPressed() {
        //DO Nothing
    }
}
