package pager

import androidx.viewpager2.widget.ViewPager2
import com.welmetra.talking.ui.main.MainActivity

/** Follows the pager: stores the page, redraws the tab marks and tells the page it is shown. */
class PageChangeListener(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentPage = position
        activity.updateTabs()
        activity.pagerAdapter.value.pages.value[position]?.onPageShow()
    }
}
