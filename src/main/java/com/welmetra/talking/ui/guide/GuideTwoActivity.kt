/*
 * Second onboarding screen, which shows tip two with an image loaded by URI from a raw resource.
 * Pressing Next shows the "inter_guide2" interstitial. Its close callback opens GuideThreeActivity
 * and finishes this screen, so the guide never has two steps stacked.
 */
package com.welmetra.talking.ui.guide

import com.blankj.utilcode.util.ActivityUtils
import app.util2.Analytics
import app.ad.InterstitialAdType
import com.welmetra.talking.R
import onboarding.BaseGuideActivity

class GuideTwoActivity : BaseGuideActivity() {

    override fun getTitleResId(): Int {
        return R.string.guide_tip_two_title
    }

    override fun getSubtitleResId(): Int {
        return R.string.guide_tip_two_des
    }

    override fun getImageUri(): String {
        // Builds an android.resource URI from the package name and the raw resource ID, for the
        // base class to load.
        return "android.resource://$packageName/${R.raw.tip2}"
    }

    override fun onScreenShown() {
        Analytics.logView("GuideTwoView")
    }

    override fun onNextClicked() {
        // This is the only guide ad marked skippable; the next screen still opens only from
        // onClose.
        InterstitialAdType.show(this, "inter_guide2", bypassFrequency = true, onClose = {
            ActivityUtils.startActivity(GuideThreeActivity::class.java)
            finish()
        })

    }

}
