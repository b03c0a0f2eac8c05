/*
 * Forwards a row tap to the adapter that made the row, chosen by type: 0 goes to CharacterAdapter
 * with a Character, and any other value goes to RecommendAdapter with a Recommend.
 */
package ui.character

import android.view.View
import app.base.BaseAdapter
import app.home.RecommendAdapter
import com.welmetra.talking.data.entity.Character
import com.welmetra.talking.data.entity.Recommend

class ItemClickListener(
    val baseAdapter: BaseAdapter<*, *>,
    val item: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                // These casts throw ClassCastException if type does not match the adapter and item
                // passed in.
                val adapter = baseAdapter as CharacterAdapter
                val itemData = item as Character
                adapter.clickListener?.invoke(itemData)
            }
            else -> {
                val adapter = baseAdapter as RecommendAdapter
                val itemData = item as Recommend
                adapter.let {
                    it.onRecommendClick?.invoke(
                        it.context.getString(itemData.title)
                    )
                }
            }
        }

    }


}
