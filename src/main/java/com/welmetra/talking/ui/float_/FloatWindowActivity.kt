/*
 * Shows a full-screen, black, centered window that hosts a FloatVideoFragment and acts as its
 * OnFloatFragmentListener. init hides the system bars, sizes the window and adds the fragment.
 * Both the fragment's onClose and the activity's own close button end in finish, which resets
 * FloatTopLauncher.launched and suppresses the exit animation.
 */
package com.welmetra.talking.ui.float_

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import app.overlay.FloatTopLauncher
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import databinding.FloatWindowActivityBinding

class FloatWindowActivity : ViewBindingActivity<FloatWindowActivityBinding>(), BaseFloatFragment.OnFloatFragmentListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The "type_flow_window" extra is read lazily on first use in init, and it is null when
     * absent.
     */
    private val flowType by lazy { intent.getStringExtra("type_flow_window") }

    public override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        overridePendingTransition(DEFAULT_INT, DEFAULT_INT)
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding(): FloatWindowActivityBinding = FloatWindowActivityBinding.inflate(layoutInflater)

    override fun finish() {
        super.finish()
        FloatTopLauncher.launched = false
        overridePendingTransition(DEFAULT_INT, DEFAULT_INT)
    }

    override fun init() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)

        val params = window.attributes
        // The window is centered and fills the screen height, unlike FloatTopActivity's
        // wrap-content panel.
        params.gravity = Gravity.CENTER
        params.height = ViewGroup.LayoutParams.MATCH_PARENT

        window.attributes = params

        // On API 30 and above the system bars are hidden through the insets controller. Older
        // versions use the fullscreen window flag and systemUiVisibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsetsCompat.Type.navigationBars())
            window.insetsController?.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        // The decor is painted black behind the video, while the status bar itself stays
        // transparent.
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))

        val bundle = Bundle()
        // Both branches build the same fragment, so every flowType value, including null, shows
        // the video.
        val fragment = when (flowType) {
            "com.welmetra.talking.top.permission" -> {
                FloatVideoFragment().apply {
                    arguments = bundle
                }
            }
            else -> {
                FloatVideoFragment().apply {
                    arguments = bundle
                }
            }
        }
        supportFragmentManager.beginTransaction().apply {
            add(R.id.flContainer, fragment)
            commitAllowingStateLoss()
        }

        // The close button and the fragment's listener callback both go through onClose, so both
        // paths finish the same way.
        binding.imgClose.setOnClickListener { onClose() }
    }

    override fun onClose() {
        finish()
    }
}
