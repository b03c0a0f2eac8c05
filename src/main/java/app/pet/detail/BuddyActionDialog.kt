/*
 * Builds a two-button dialog on the buddy detail screen and reports whether the user confirmed it
 * or left it. inflateBinding checks that the required child views exist and wraps them in a
 * binding that setupViews then wires: one button only dismisses, the other runs onConfirm once.
 * The dismissed flag is set only by confirm and read by onDetachedFromWindow, so onDismiss runs
 * only when the dialog goes away without a confirm.
 */
package app.pet.detail

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.BuddyDetailDialogBinding
import app.dialog.BaseDialog
import com.welmetra.talking.R
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class BuddyActionDialog(activity: BuddyDetailActivity) : BaseDialog(activity) {
    var onConfirm: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    private var dismissed = false

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558483, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.btn_confirm
        val firstButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_confirm)
        if (firstButton != null) {
            // Each step sets missingId before its own lookup, so the error names the first child
            // not found; with both buttons present but no tv_content, it reports tv_content.
            missingId = 2131361989
            val secondButton = ViewBindings.findChildViewById<Button>(view, 2131361989)
            if (secondButton != null) {
                missingId = R.id.tv_content
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content) != null) {
                    missingId = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                        return BuddyDetailDialogBinding(view as ConstraintLayout, firstButton, secondButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        (binding as BuddyDetailDialogBinding).closeButton.setOnClickListener {
            dismiss()
        }
        (binding as BuddyDetailDialogBinding).confirmButton.setOnClickListener {
            // Clearing onConfirm first turns any repeat tap into a no-op, and dismissed is set
            // before dismiss so the detach callback then skips onDismiss.
            val cb = onConfirm
            onConfirm = null
            if (cb != null) {
                dismissed = true
                dismiss()
                cb.invoke()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!dismissed) {
            onDismiss?.invoke()
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
