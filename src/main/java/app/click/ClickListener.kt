/*
 * Handles clicks on a settings screen by kind: zero finishes the activity, while any other value
 * launches an ACTION_VIEW intent for the Play Store subscriptions page.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welmetra.talking.ui.set.SettingActivity

class ClickListener(
    private val activity: SettingActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            K_BACK -> activity.finish()
            else -> activity.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/account/subscriptions")
                }
            )
        }
    }


    private companion object {
        const val K_BACK = 0
    }
}
