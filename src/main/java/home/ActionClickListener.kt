package home

import android.view.View

/**
 * The DIY pet's special button (BuddyDetailActivity, kind 1). The tree holds no action for it, so a
 * click does nothing.
 */
class ActionClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
