package app.home

import com.blankj.utilcode.util.a_2
import com.welmetra.talking.ui.pet.list.BuddyListActivity

/**
 * Opens the buddy list whatever Boolean is passed in.
 */
object BuddyListOpener : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        a_2.b(BuddyListActivity::class.java)
    }
}
