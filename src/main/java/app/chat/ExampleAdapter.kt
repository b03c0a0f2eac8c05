/*
 * An adapter that lists example strings, one TextView row each, and reports the tapped string
 * through onItemClick.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmetra.talking.R
import com.welmetra.talking.common.base.VBViewHolder
import databinding.ExampleItemBinding

class ExampleAdapter : BaseAdapter<String, ExampleItemBinding>(layoutRes= 0) {
    var onItemClick: ((String) -> Unit)? = null

    override fun onCreateViewBinding(parent: ViewGroup ): ViewBinding {
        // The row is inflated against parent without attaching it. A missing tv_text fails at once
        // with its resource name.
        val item = LayoutInflater.from(parent.context).inflate(R.layout.example_item, parent, false)
        val textView = ViewBindings.findChildViewById<TextView>(item, R.id.tv_text)
        if (textView == null) {
            val resourceName = item.resources.getResourceName(R.id.tv_text)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ExampleItemBinding(item as ConstraintLayout, textView)
    }

    override fun convert(
        holder: VBViewHolder<ExampleItemBinding>,
        item: String
    ) {
        val binding = holder.binding
        binding.text.text = item
        // The listener is set on every bind and captures that bind's item, so a recycled row
        // reports its current string. A null onItemClick makes taps do nothing.
        binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }
}
