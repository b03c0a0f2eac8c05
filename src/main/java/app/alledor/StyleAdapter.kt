/*
 * Lists styles, drawing the item at selectedPosition with the selected background and every other
 * item with the unselected one. Each bound row gets a click listener of type 0, which updates
 * selectedPosition and rebinds the affected rows.
 */
package app.alledor

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmetra.talking.R
import com.welmetra.talking.data.entity.Style

class StyleAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_item_style) {
    var selectedPosition = 0
    var styles: List<Style> = emptyList()
        set(value) { field = value; setList(value) }
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as Style
        holder.itemView.run {
            // Throws with the resource name when the item layout lacks the name view.
            val tvStyleName = ViewBindings.findChildViewById<TextView>(this, R.id.tv_style_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(resources.getResourceName(R.id.tv_style_name))
                )
            when {
                getItemPosition(item) == selectedPosition -> (this as FrameLayout).setBackgroundResource(R.drawable.rv_selected_item_shape)
                else -> (this as FrameLayout).setBackgroundResource(R.drawable.rv_un_selected_item_shape)
            }
            tvStyleName.text = item.style_name
            setOnClickListener(StyleOrMessageClickListener(this@StyleAdapter, item,0))
        }
    }
}
