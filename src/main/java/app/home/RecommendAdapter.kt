/*
 * Binds each Recommend to a row showing its title and content, and builds the row binding by hand
 * from item_recommend. Row clicks go to an ItemClickListener made from the adapter and the item.
 * HomeFragment sets onRecommendClick to a handler that takes the recommendation text.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseAdapter
import app.databinding.RecommendItemBinding
import com.welmetra.talking.R
import com.welmetra.talking.common.base.VBViewHolder
import com.welmetra.talking.data.entity.Recommend
import ui.character.ItemClickListener

class RecommendAdapter : BaseAdapter<Recommend, RecommendItemBinding>(0) {

    /**
     * Null until HomeFragment assigns a handler that shows an interstitial and then starts a
     * session with the given text.
     */
    var onRecommendClick: ((String) -> Unit)? = null

    override fun convert(holder: VBViewHolder<RecommendItemBinding>, item: Recommend) {
        val binding = holder.binding
        binding.tvTitle.setText(item.title)
        binding.tvContent.setText(item.content)
        binding.root.setOnClickListener(ItemClickListener(this, item, 1))
    }

    override fun onCreateViewBinding(parent: ViewGroup): RecommendItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend, parent, false)
        // As in HomeFragment, id tracks the view being looked up, so the thrown message names the
        // first missing one. iv_icon must exist but is not kept.
        var id = R.id.iv_icon
        // Each required view is looked up in turn; the first missing one is reported by name
        missing@ do {
            ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missing
            id = R.id.tv_content
            val tvContent = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            // The row root must be a ConstraintLayout, or this cast throws.
            return RecommendItemBinding(view as ConstraintLayout, tvContent, tvTitle)
        } while (false)
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
