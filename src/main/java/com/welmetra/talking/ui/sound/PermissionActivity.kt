/*
 * Two-step permission guide: a voice step and a display step. init picks the first step from the
 * current overlay and microphone grants and wires the buttons. A granted microphone request comes
 * back through GrantAction and PermissionResultHandler, which return to the voice step and restart
 * the wake-up timer. Each change of WakeState.awaitState stops that timer and launches the overlay
 * wake-up coroutine. onResume logs a success event and shows an interstitial, then clears
 * authorizePending so both happen once per setting of that flag.
 */
package com.welmetra.talking.ui.sound

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ad.InterstitialAdType
import app.callback.PermissionCallback
import click.DispatchClickListener
import click.PopupClickListener
import com.blankj.utilcode.util.PermissionUtils
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import databinding.PermissionBinding
import app.home.ChangeObserver
import app.iap.ViewClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overlay.OverlayPermission
import app.overlay.WakeState
import app.permission.AuthorizePopup
import app.permission.OpenSessionAction
import app.permission.showWakeUpCoroutine
import app.permission.showWakeUpTextCoroutine
import app.permission.WakeUpTimer
import app.util2.Analytics

class PermissionActivity : ViewBindingActivity<PermissionBinding>() {
    /**
     * The single WakeUpTimer the guide tracks. It is cancelled before each replacement, on a
     * WakeState change and in onDestroy, so these paths never leave two timers running.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Duration given to every WakeUpTimer started here and in PermissionResultHandler: 5000 ms,
     * that is five seconds.
     */
    val timeoutMillis = 5000L

    /**
     * This class only reads and clears the flag. While it is true, the next onResume with overlay
     * granted logs success and shows the ad once.
     */
    var authorizePending = false
    /**
     * Each flag makes its guide page-view event log at most once per activity instance, even when
     * showGuideStep runs many times.
     */
    var guide1Shown = false
    var guide2Shown = false

    override fun inflateBinding(): PermissionBinding {
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        var id = R.id.btn_allow_overlay
        val btnAllowOverlay = ViewBindings.findChildViewById<Button>(view, R.id.btn_allow_overlay)
        if (btnAllowOverlay != null) {
            id = R.id.btn_allow_voice
            val btnAllowVoice = ViewBindings.findChildViewById<Button>(view, R.id.btn_allow_voice)
            if (btnAllowVoice != null) {
                id = R.id.iv_back
                val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
                if (ivBack != null) {
                    // iv_guide_bg is only checked for presence; it is not stored in the binding.
                    id = R.id.iv_guide_bg
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_guide_bg) != null) {
                        id = R.id.iv_logo
                        val ivIllustration = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_logo)
                        if (ivIllustration != null) {
                            id = R.id.ll_display
                            val llDisplay = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_display)
                            if (llDisplay != null) {
                                id = R.id.ll_voice
                                val llVoice = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_voice)
                                if (llVoice != null) {
                                    id = R.id.tv_guide_title
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_guide_title)
                                    if (tvTitle != null) {
                                        return PermissionBinding(view as ConstraintLayout, btnAllowOverlay, btnAllowVoice,
                                            ivBack, ivIllustration, llDisplay, llVoice, tvTitle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun init() {
        binding.ivBack.setOnClickListener(DispatchClickListener(this, 11))

        // The display step is chosen only when the microphone is granted and overlay is not. For
        // example, microphone granted and overlay denied makes the first test false and the second
        // true, giving showGuideStep(true). Both granted, or no microphone, gives the voice step.
        if (OverlayPermission.isGranted(this) && PermissionUtils.isGranted("MICROPHONE")) {
            showGuideStep(false)
        }else if(PermissionUtils.isGranted("MICROPHONE")){
            showGuideStep(true)
        } else {
            showGuideStep(false)
        }

        binding.btnAllowOverlay.setOnClickListener(ViewClickListener(this, 6))
        binding.btnAllowVoice.setOnClickListener(PopupClickListener(this, 10))

        WakeState.awaitState.observe(this, ChangeObserver(2, WakeStateChangeAction(this)))

    }

    // true shows the display step, false the voice step
    fun showGuideStep(isDisplay: Boolean) {
        // The display branch only swaps which layout is visible. The voice branch also resets the
        // title and illustration.
        if (isDisplay) {
            Analytics.visible(binding.llDisplay)
            Analytics.gone(binding.llVoice)
            if(!guide2Shown){
                Analytics.logEvent("PetGuide2PageView")
                guide2Shown = true
            }

        } else {
            Analytics.visible(binding.llVoice)
            Analytics.gone(binding.llDisplay)
            binding.tvTitle.text = getString(R.string.voice_tip, "'Computer'")
            binding.ivIllustration.setImageResource(R.drawable.pet_guidance_img7)
            // With the microphone already granted, the allow button is hidden and the timer is
            // restarted, cancelling the old one first. Otherwise the button is shown and no timer
            // starts.
            if(PermissionUtils.isGranted("MICROPHONE")){
                Analytics.gone(binding.btnAllowVoice)
                countDownTimer?.cancel()
                countDownTimer = WakeUpTimer(this, timeoutMillis).start()
            }else{
                Analytics.visible(binding.btnAllowVoice)
            }
            if(!guide1Shown){
                Analytics.logEvent("PetGuide1PageView")
                guide1Shown = true
            }
        }
    }

    /**
     * Dismisses the popup before requesting the microphone permission. The callback wraps
     * PermissionResultHandler, so the result returns to this activity's guide.
     */
    class GrantAction(val popup: AuthorizePopup, val activity: PermissionActivity) : () -> Unit {

        override fun invoke() {
            // The popup is dismissed before the permission request starts.
            popup.dismiss()
            PermissionUtils.permission("MICROPHONE").let {
                it.callback(PermissionCallback(PermissionResultHandler(activity)))
                it.request()
            }
        }
    }

    /**
     * Ignores the new value itself. Any change stops the pending wake-up timer and starts the
     * overlay variant of requestPermissionFlow.
     */
    private class WakeStateChangeAction(private val activity: PermissionActivity) : (Any?) -> Unit{

        override fun invoke(newValue: Any?) {
            activity.countDownTimer?.cancel()
            requestPermissionFlow(activity, true)
        }

    }
    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Launches on the activity's lifecycleScope on the main dispatcher, so the coroutine is
         * cancelled when the activity is destroyed. isOverlay true picks showWakeUpCoroutine;
         * false picks showWakeUpTextCoroutine.
         */
        fun requestPermissionFlow(activity: PermissionActivity, isOverlay: Boolean) {
            if (isOverlay) {
                activity.lifecycleScope.launch(Dispatchers.Main) { showWakeUpCoroutine(activity) }
            } else {
                activity.lifecycleScope.launch(Dispatchers.Main) { showWakeUpTextCoroutine(activity) }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        val overlayGranted = OverlayPermission.isGranted(this)

        if (overlayGranted && authorizePending) {
            val bundle = Bundle()
            val permissions = ArrayList<String>()
            if (OverlayPermission.isGranted(this)) {
                permissions.add("over_other_apps")
            }

            if (PermissionUtils.isGranted("MICROPHONE")) {
                permissions.add("voice")
            }
            // ArrayList.toString gives a bracketed list. For example, with both permissions held
            // this is "[over_other_apps, voice]".
            val authorizationSource = permissions.toString()
            bundle.putString("authorizes", authorizationSource)
            Analytics.logEventWithParams("AuthorizeSuccess", bundle)

            InterstitialAdType.show(this, "inter_authorize_finish",true, OpenSessionAction(this))
            // Cleared only after the event and ad, so a later resume does not repeat them unless
            // the flag is set again.
            authorizePending = false
        }

    }

    override fun onDestroy() {
        // Stops the timer so it does not keep counting after the activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
