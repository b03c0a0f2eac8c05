/*
 * Shows the splash screen, starts ad preloading and config loading, then opens the guide or the
 * main screen. Navigation goes through proceedToMain, which runs from the callback given to the
 * interstitial preload or when an 8-second countdown finishes, whichever reaches it first. The
 * navigated flag lets only the first call show the interstitial, and the next activity starts from
 * that interstitial's completion callback. The timer is cancelled on navigation and in onDestroy.
 */
package com.welmetra.talking.ui.splash

import app.ad.CommonInterstitialAd
import app.ad.CommonNativeAd
import app.ad.NativeAd
import app.util2.Analytics
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.welmetra.talking.common.base.ViewBindingActivity
import com.welmetra.talking.ui.guide.GuideOneActivity
import com.welmetra.talking.ui.main.MainActivity
import app.prefs.PrefsStore
import app.ads3.AdSdk
import databinding.SplashBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lorvidor.MaxSdkHolder
import app.util.obtainViewModel
import viewmodel.SplashViewModel

class SplashActivity : ViewBindingActivity<SplashBinding>() {
    private val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        obtainViewModel(this, SplashViewModel::class)
    }
    /**
     * After 8000 ms onFinish calls proceedToMain, so the splash moves on even if the preload
     * callback never runs.
     */
    private val timeoutMillis = 8000L
    private var timer: CountDownTimer? = null
    /**
     * Set only in proceedToMain, so a second call from the timer or the preload callback shows no
     * second interstitial.
     */
    private var navigated = false

    override fun inflateBinding(): SplashBinding {
        return SplashBinding.inflate(layoutInflater)
    }

    override fun init() {
        Analytics.logEvent("SplashPageView")
        CommonInterstitialAd.preload(this) { proceedToMain(this) }
        CommonNativeAd.preload(this) { }

        val onLoaded: (Boolean) -> Unit = {}
        // When the holder is not initialized, the load runs in a lifecycleScope coroutine;
        // otherwise it runs directly on the calling thread.
        if (!MaxSdkHolder.initialized) {
            lifecycleScope.launch { NativeAd.load(this@SplashActivity, false, onLoaded) }
        } else {
            NativeAd.load(this, false, onLoaded)
        }
        if (!AdSdk.initialized) {
            GlobalScope.launch { NativeAd.load(this@SplashActivity, AdSdk.sdkReady, null) }
        } else {
            NativeAd.load(this, AdSdk.sdkReady, null)
        }

        // Proceeds on its own once the timeout runs out
        timer = object : CountDownTimer(timeoutMillis, 1000) {
            // Runs once after timeoutMillis; the 1000 ms ticks do nothing.
            override fun onFinish() {
                proceedToMain(this@SplashActivity)
            }
            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()

        viewModel.viewModelScope.launch { viewModel.initConfig() }
    }

    override fun onDestroy() {
        // Cancelling here stops onFinish from calling proceedToMain after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        fun proceedToMain(activity: SplashActivity) {
            // Cancelling first means a call from the preload callback is not followed by the timer
            // firing again.
            activity.timer?.cancel()
            // Logged on every call, before the navigated check, so a repeated call still logs the
            // event.
            Analytics.logEvent("SplashPageSuccess")
            if (!activity.navigated) {
                activity.navigated = true
                CommonInterstitialAd.show(
                    activity,
                    "inter_splash",
                    true
                ) {
                    // MainActivity (the guide on the first launch) starts from the interstitial's
                    // completion callback, not right after show.
                    val next = if (PrefsStore.firstLaunchPref) GuideOneActivity::class.java else MainActivity::class.java
                    val intent = Intent(activity, next)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
