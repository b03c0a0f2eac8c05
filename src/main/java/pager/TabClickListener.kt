package pager

import android.content.Intent
import android.view.View
import com.welmetra.talking.ui.iap.IAPActivity
import com.welmetra.talking.ui.main.MainActivity

/** Kind 0: the home tab; kind 1: the purchase row, opening the subscription screen. */
class TabClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.setCurrentPage(0)
            else -> activity.startActivity(Intent(activity, IAPActivity::class.java).putExtra("type", "main"))
        }
    }
}
