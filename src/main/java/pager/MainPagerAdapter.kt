/*
 * Supplies ViewPager2 with one fragment per key: page_main gives the home page, page_art the art
 * page and any other key a character page. Each created fragment is put in a lazily built
 * SparseArray under its position, replacing any earlier one there, and PageChangeListener reads it
 * to notify the page shown.
 */
package pager

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.alledor.AlleDorFragment
import app.base.PageFragment
import app.home.HomeFragment
import ui.character.CharacterFragment

/** The main screen's pages, one per key; each created page is kept by its position. */
class MainPagerAdapter(activity: FragmentActivity, private val keys: ArrayList<String>) :
    FragmentStateAdapter(activity) {

    val pages: Lazy<SparseArray<PageFragment<*>>> = lazy { SparseArray<PageFragment<*>>() }

    override fun getItemCount(): Int = keys.size

    override fun createFragment(position: Int): Fragment {
        val page: PageFragment<*> = when (keys[position]) {
            "page_main" -> HomeFragment()
            "page_art" -> AlleDorFragment()
            else -> CharacterFragment()
        }
        pages.value.put(position, page)
        return page
    }
}
