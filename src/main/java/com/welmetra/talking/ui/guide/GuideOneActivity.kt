package com.welmetra.talking.ui.guide

import com.blankj.utilcode.util.ActivityUtils
import app.util2.Analytics
import app.ad.InterstitialAdType
import com.welmetra.talking.R
import onboarding.BaseGuideActivity

class GuideOneActivity : BaseGuideActivity() {

    override fun getTitleResId(): Int {
        return R.string.guide_tip_one_title
    }

    override fun getSubtitleResId(): Int {
        return R.string.guide_tip_one_des
    }

    override fun getImageUri(): String {
        // Points at a raw resource of this package, so the image comes from the app's own package.
        return "android.resource://$packageName/${R.raw.apk_logo}"
    }

    override fun onScreenShown() {
        Analytics.logView("GuideOneView")
    }

    override fun onNextClicked() {
        // The next screen opens only from onClose, so it waits for the ad; this ad is not
        // skippable.
        InterstitialAdType.show(this, "inter_guide1", bypassFrequency = false, onClose = {
            ActivityUtils.startActivity(GuideTwoActivity::class.java)
            finish()
        })

    }

}
