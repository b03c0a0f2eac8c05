/*
 * Third onboarding screen, which shows tip three with an image from a raw resource. Pressing Next
 * shows the "inter_guide3" interstitial. Only after the ad closes does it clear the first-launch
 * flag, open GuideFourActivity and finish itself.
 */
package com.welmetra.talking.ui.guide

import com.blankj.utilcode.util.ActivityUtils
import app.util2.Analytics
import app.prefs.PrefsStore
import app.ad.InterstitialAdType
import com.welmetra.talking.R
import onboarding.BaseGuideActivity

class GuideThreeActivity : BaseGuideActivity() {

    override fun getTitleResId(): Int {
        return R.string.guide_tip_three_title
    }

    override fun getSubtitleResId(): Int {
        return R.string.guide_tip_three_des
    }

    override fun getImageUri(): String {
        // The URI uses the resource's numeric ID, so it resolves only within this app's own
        // package.
        return "android.resource://$packageName/${R.raw.tip3}"
    }

    override fun onScreenShown() {
        Analytics.logView("GuideThreeView")
    }

    override fun onNextClicked() {
        // The first-launch flag is cleared only inside onClose, so it stays as it was until the
        // ad completes.
        InterstitialAdType.show(this, "inter_guide3", bypassFrequency = false, onClose = {
            PrefsStore.firstLaunchPref = false
            ActivityUtils.startActivity(GuideFourActivity::class.java)
            finish()
        })
    }

}
