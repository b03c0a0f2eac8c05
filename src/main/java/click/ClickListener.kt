/*
 * Runs one click action, fixed by the kind given at construction, after casting target to the
 * screen or popup that action works on.
 */
package click

import android.view.View
import app.home.HomeFragment
import app.permission.AuthorizePopup
import app.ui.pet.DownloadFailedDialog
import app.ui.talking.TalkingPopupView
import com.blankj.utilcode.util.ActivityUtils
import com.welmetra.talking.App
import com.welmetra.talking.ui.main.MainActivity
import com.welmetra.talking.ui.pet.list.BuddyListActivity
import com.welmetra.talking.ui.transfer.TransferActivity

/**
 * The third kind dispatcher: kind selects the action and the type target is cast to. Kinds not
 * listed are the TalkingPopupView's.
 */
class ClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A target of the wrong type for its kind throws ClassCastException on click. Kinds 2 and
        // 5, like any other unlisted value, reach the else branch.
        when (kind) {
            1 -> {
                target as MainActivity
                target.setCurrentPage(2)
            }
            3 -> {
                target as HomeFragment
                // The studio card opens the art page.
                (target.requireActivity() as MainActivity).setCurrentPage(1)
            }
            4 -> {
                target as DownloadFailedDialog
                // The primary action runs first, and the dialog is dismissed only after it
                // returns.
                target.onPrimaryClick()
                target.dismiss()
            }
            6 -> {
                target as BuddyListActivity
                target.finish()
            }
            7 -> {
                target as AuthorizePopup
                target.dismiss()
            }
            else -> {
                target as TalkingPopupView
                target.toggle()
                // The popup is toggled before the transfer screen starts, and the intent is built
                // with App.instance as its context, not the clicked view.
                ActivityUtils.startActivity(TransferActivity.Launcher.createIntent(App.instance, 3, 1))
            }
        }
    }
}
