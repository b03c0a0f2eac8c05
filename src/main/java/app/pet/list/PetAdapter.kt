/*
 * Binds Pet entries into item_buddy rows for a list. For each row, convert sets the name and picks
 * one of two image paths by pet id. It then toggles the lock and hot badges and sets the row click
 * to forward the pet to onItemClick. onCreateViewBinding inflates the layout and resolves each
 * required child view in a fixed order, throwing and naming the first view it cannot find.
 */
package app.pet.list

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ads3.AdGate
import app.ads3.ConfigValues
import app.base.BaseAdapter
import app.databinding.ItemBuddyBinding
import app.util2.Analytics
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welmetra.talking.R
import com.welmetra.talking.common.base.VBViewHolder
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.widget.FitBottomImageView
import com.welmetra.talking.widget.StrokeTextView

class PetAdapter : BaseAdapter<Pet, ItemBuddyBinding>(0) {

    /**
     * Invoked with the bound pet when its row is tapped; while null, taps do nothing.
     */
    var onItemClick: ((Pet) -> Unit)? = null
    var onFooterClick: (() -> Unit)? = null

    override fun convert(holder: VBViewHolder<ItemBuddyBinding>, pet: Pet) {
        val context = context
        // Glide.with rejects a destroyed Activity, so binding stops here and the row keeps
        // whatever it showed before.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        val vb = holder.binding

        vb.tvName.text = pet.name
        getItemPosition(pet)
        
        // Pets with id above 2 load pet.thumb into ivBuddy and show the name, e.g. id 5; ids 2 and
        // below, e.g. 1, load a bundled asset icon into ivIcon and hide ivBuddy and the name.
        if (pet.id > 2) {
            // Cancels an asset load still pending from the row's last pet.
            Glide.with(context).clear(vb.ivIcon)
            // ivIcon gets the default drawable in this branch, since only the other branch loads
            // into it.
            vb.ivIcon.setImageResource(R.drawable.svg_default)
            vb.tvName.setShadowColor(context.resources.getColor(R.color.black))

            val requestBuilder: RequestBuilder<Drawable> =
                Glide.with(context)
                    .load(pet.thumb)
            requestBuilder.fitCenter()
                .into(vb.ivBuddy)

            Analytics.show(vb.ivBuddy)
            Analytics.show(vb.tvName)

        } else {
            val thumbPath = "file:///android_asset/" + pet.listIcon
            Glide.with(context)
                .load(thumbPath)
                .into(vb.ivIcon)

            Analytics.hide(vb.ivBuddy)
            Analytics.hide(vb.tvName)
        }

        // The lock shows only with ads enabled and either a VIP pet or pet 3 while the "training"
        // config is true. For example, ads on, id 3, not VIP and training true shows it, while ads
        // disabled hides it for every pet.
        val shouldHideLock = AdGate.isAdsDisabled() ||
                !(pet.isVip ||
                        (pet.id == 3 && ConfigValues.getBoolean("training", true)))

        if (shouldHideLock) {
            Analytics.hide(vb.ivLock)
        } else {
            Analytics.show(vb.ivLock)
        }

        // Only pet id 1 carries the hot badge; every other row hides it, which also clears a badge
        // left by a recycled row.
        if (pet.id == 1) {
            Analytics.show(vb.ivHot)
        } else {
            Analytics.hide(vb.ivHot)
        }

        // Rebinding replaces the listener, so a recycled row reports its current pet. onItemClick
        // is read at tap time, so a callback set after binding still fires.
        holder.itemView.setOnClickListener { onItemClick?.invoke(pet) }
    }

    /**
     * missingId is set before each lookup, so the exception names the first child not found. The
     * pb_loading check must pass, but that view is not stored in the binding.
     */
    override fun onCreateViewBinding(parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_buddy, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.img_pet_icon
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.img_pet_icon)
        if (ivIcon != null) {
            missingId = R.id.iv_buddy
            val ivBuddy = ViewBindings.findChildViewById<FitBottomImageView>(view, R.id.iv_buddy)
            if (ivBuddy != null) {
                missingId = R.id.iv_hot
                val ivHot = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_hot)
                if (ivHot != null) {
                    missingId = R.id.iv_lock
                    val ivLock = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_lock)
                    if (ivLock != null) {
                        missingId = R.id.pb_loading
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading) != null) {
                            missingId = R.id.item_view1
                            val childView1 = ViewBindings.findChildViewById<View>(view, R.id.item_view1)
                            if (childView1 != null) {
                                missingId = R.id.item_view2
                                val childView2 = ViewBindings.findChildViewById<View>(view, R.id.item_view2)
                                if (childView2 != null) {
                                    missingId = R.id.item_view3
                                    val childView3 = ViewBindings.findChildViewById<View>(view, R.id.item_view3)
                                    if (childView3 != null) {
                                        missingId = R.id.tv_name
                                        val tvName = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.tv_name)
                                        if (tvName != null) {
                                            // The cast requires item_buddy's root to be a
                                            // ConstraintLayout; any other root throws
                                            // ClassCastException here.
                                            return ItemBuddyBinding(
                                                view as ConstraintLayout, ivIcon, ivBuddy, ivHot, ivLock,
                                                childView1, childView2, childView3, tvName
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the full package:type/name of
        // that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
