/*
 * Last onboarding screen, which shows tip four's title, subtitle and drawable image. Unlike the
 * earlier guide screens, pressing Next shows no ad: it clears the first-launch flag, opens
 * MainActivity and finishes, so Back cannot return to the guide.
 */
package com.welmetra.talking.ui.guide

import com.blankj.utilcode.util.ActivityUtils
import app.util2.Analytics
import app.prefs.PrefsStore
import com.welmetra.talking.R
import com.welmetra.talking.ui.main.MainActivity
import onboarding.BaseGuideActivity

class GuideFourActivity : BaseGuideActivity() {

    override fun getTitleResId(): Int {
        return R.string.guide_tip_four_title
    }

    override fun getSubtitleResId(): Int {
        return R.string.guide_tip_four_des
    }

    override fun getImageUri(): String {
        return "android.resource://$packageName/${R.drawable.tip4}"
    }

    override fun onScreenShown() {
        Analytics.logView("GuideFourView")
    }

    override fun onNextClicked() {
        // The flag is cleared again here even though the previous screen already cleared it, so
        // reaching this screen by any route ends onboarding.
        PrefsStore.firstLaunchPref = false
        ActivityUtils.startActivity(MainActivity::class.java)
        finish()
    }

}
