/*
 * Builds the download-failure dialog for DownloadActivity. It checks its five required views in
 * order and throws with the resource name of the first one missing. It then wires two buttons to
 * click listeners that take this dialog.
 */
package app.ui.pet

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseDialog
import click.ClickListener
import click.DispatchClickListener
import com.welmetra.talking.R
import com.welmetra.talking.ui.pet.download.DownloadActivity
import databinding.DownloadBinding

class DownloadFailedDialog(activity: DownloadActivity) : BaseDialog<DownloadBinding>(activity) {
    /**
     * Both callbacks are lateinit and must be assigned before either is read.
     */
    lateinit var onPrimaryClick: () -> Unit
    lateinit var onSecondaryClick: () -> Unit

    override fun inflateBinding(): DownloadBinding {
        val view = layoutInflater.inflate(R.layout.dialog_download, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.btn_confirm
        val firstButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_confirm)
        if (firstButton != null) {
            missingId = R.id.btn_secondary
            val secondButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_secondary)
            if (secondButton != null) {
                missingId = R.id.icon
                // The icon and both text views must exist but are not stored; only the root and
                // the two buttons reach DownloadBinding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                    missingId = R.id.tv_content
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content) != null) {
                        missingId = R.id.tv_title
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                            // The buttons are passed in lookup order: btn_confirm first,
                            // btn_secondary second.
                            return DownloadBinding(view as ConstraintLayout, firstButton, secondButton)
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; a missing btn_secondary, for example, leaves
        // missingId at that id, and the message names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setListeners() {
        // Retry runs onPrimaryClick (click.ClickListener kind 4); close runs onSecondaryClick
        // (DispatchClickListener kind 6, the branch written for this dialog).
        vb.btnPrimary.setOnClickListener(ClickListener(this, 4))
        vb.btnSecondary.setOnClickListener(DispatchClickListener(this, 6))
    }
}
