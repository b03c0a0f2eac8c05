/*
 * Shows the authorization popup for PermissionActivity. inflateBinding inflates the layout and
 * checks five required child views in a fixed order, throwing with the first missing view's
 * resource name; otherwise it wraps the root and the two buttons in AuthorizePopupBinding.
 * setupViews logs a page-view analytics event and attaches listeners to both buttons. It casts
 * binding to AuthorizePopupBinding, so binding must be the object inflateBinding built.
 */
package app.permission

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.AuthorizePopupBinding
import app.dialog.BaseDialog
import app.util2.Analytics
import click.ClickListener
import click.PopupClickListener
import com.welmetra.talking.R
import com.welmetra.talking.ui.sound.PermissionActivity

class AuthorizePopup(
    activity: PermissionActivity
) : BaseDialog(activity) {

    var onConfirm : (() -> Unit)? = null

    companion object {
        const val MODE_DEFAULT = 0
    }

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.popup_authorize, null, false)
        // Tracks the view id that failed to bind, for the error message
        var id = R.id.btn_confirm
        // The checks are nested so the first missing view ends the chain; e.g. if iv_authorize is
        // absent, id already holds iv_authorize when the exception below is built.
        val confirm = ViewBindings.findChildViewById<Button>(view, R.id.btn_confirm)
        if (confirm != null) {
            id = R.id.btn_close
            val close = ViewBindings.findChildViewById<Button>(view, R.id.btn_close)
            if (close != null) {
                id = R.id.iv_authorize
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_authorize) != null) {
                    id = R.id.tv_content
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content) != null) {
                        id = R.id.tv_authorize_desc
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_authorize_desc) != null) {
                            // The image and text views are only checked, not stored; the cast
                            // assumes the layout's root is a ConstraintLayout.
                            return AuthorizePopupBinding(view as ConstraintLayout, confirm, close)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        Analytics.logEvent("AuthorizePopupPageView", Bundle().also {
            it.putString("authorizes", "voice")
        })
        (binding as AuthorizePopupBinding).confirm.setOnClickListener(PopupClickListener(this, 9))
        (binding as AuthorizePopupBinding).close.setOnClickListener(ClickListener(this, 7))
    }

}
