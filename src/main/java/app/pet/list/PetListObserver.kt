/*
 * Applies a new pet list to BuddyListActivity. An empty list shows clState and hides the loading
 * bar, leaving the adapter as it was, while a non-empty list hides emptyView and hands the list to
 * the adapter.
 */
package app.pet.list

import android.view.View
import app.util2.Analytics
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.ui.pet.list.BuddyListActivity

class PetListObserver(
    private val activity: BuddyListActivity
) : Function1<List<Pet>, Unit> {

    override fun invoke(petList: List<Pet>) {
        if (petList.isEmpty()) {
            Analytics.show(activity.vb.clState)
            Analytics.hide(activity.vb.pbLoading)
        } else {
            activity.vb.emptyView.visibility = View.GONE
            activity.adapter.setList(petList)
        }
    }
}
