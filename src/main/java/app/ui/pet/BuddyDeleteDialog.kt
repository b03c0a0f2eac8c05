/*
 * Builds the delete-confirmation dialog for BuddyDetailActivity: inflateBinding checks four views
 * in order and fails with the name of the first one missing, and setListeners wires the confirm
 * and close buttons.
 */
package app.ui.pet

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseDialog
import click.PopupClickListener
import com.welmetra.talking.R
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import app.databinding.BuddyDetailDialogBinding
import app.iap.ViewClickListener

class BuddyDeleteDialog(context: BuddyDetailActivity) : BaseDialog<BuddyDetailDialogBinding>(context) {
    /**
     * Lateinit, so it must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onConfirm: () -> Unit

    override fun inflateBinding(): BuddyDetailDialogBinding {
        val view = layoutInflater.inflate(R.layout.dialog_buddy_delete, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.btn_confirm
        val firstButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_confirm)
        if (firstButton != null) {
            missingId = R.id.button_close
            val secondButton = ViewBindings.findChildViewById<Button>(view, R.id.button_close)
            if (secondButton != null) {
                missingId = R.id.tv_content
                // tv_content and tv_title are only checked for presence; the binding keeps just
                // the root and the two buttons.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content) != null) {
                    missingId = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                        return BuddyDetailDialogBinding(view as ConstraintLayout, firstButton, secondButton)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id that failed, e.g.
        // button_close when btn_confirm exists but the close button does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setListeners() {
        vb.confirmButton.setOnClickListener(ViewClickListener(this, 2))
        vb.closeButton.setOnClickListener(PopupClickListener(this, 4))
    }
}
