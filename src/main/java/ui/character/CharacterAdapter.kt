/*
 * Binds Character items into grid cells whose views are found by hand in the item_character
 * layout. Each cell shows the item's image, name and form from resource ids. A tap on its talk
 * view goes through ItemClickListener with type 0, which calls this adapter's clickListener if one
 * is set.
 */
package ui.character

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseAdapter
import app.databinding.ItemCharacterBinding
import com.welmetra.talking.R
import com.welmetra.talking.common.base.VBViewHolder
import com.welmetra.talking.data.entity.Character

class CharacterAdapter : BaseAdapter<Character, ItemCharacterBinding>(0) {

    /**
     * Stays null until a caller assigns it, and while it is null taps are dropped, because
     * ItemClickListener invokes it with a safe call.
     */
    var clickListener: ((character: Character) -> Unit)? = null


    override fun convert(
        holder: VBViewHolder<ItemCharacterBinding>,
        item: Character,
    ) {
        with(holder.binding) {
            image.setImageResource(item.res)
            name.setText(item.name)
            form.setText(item.form)
            // A new listener is made on each bind, so it carries the item shown now and not one
            // from a recycled row.
            clickTarget.setOnClickListener(
                ItemClickListener(this@CharacterAdapter, item, 0)
            )
        }
    }

    // Inflates the item layout and binds its child views; fails if one of them is missing.
    override fun onCreateViewBinding(parent: ViewGroup): ViewBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_character, parent, false)
        // id always holds the view being looked up, so the exception names the first one missing;
        // if tv_name is absent, id is R.id.tv_name at the throw.
        var id = R.id.iv_cover
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cover)
        if (image != null) {
            id = R.id.tv_desc
            val form = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
            if (form != null) {
                id = R.id.tv_name
                val name = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                if (name != null) {
                    id = R.id.tv_talk
                    val clickTarget = ViewBindings.findChildViewById<TextView>(view, R.id.tv_talk)
                    if (clickTarget != null) {
                        return ItemCharacterBinding(view as ConstraintLayout, image, form, name, clickTarget)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
