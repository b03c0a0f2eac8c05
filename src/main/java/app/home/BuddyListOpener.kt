/*
 * Opens the buddy list screen whenever invoked and ignores the Boolean it receives.
 */
package app.home

import com.blankj.utilcode.util.ActivityUtils
import com.welmetra.talking.ui.pet.list.BuddyListActivity

object BuddyListOpener : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        ActivityUtils.startActivity(BuddyListActivity::class.java)
    }
}
