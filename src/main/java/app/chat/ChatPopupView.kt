/*
 * A dialog that tells the user about a message rate limit. It builds its view binding by hand in
 * inflateBinding, then setListeners logs the screen and fills the interval text from remote
 * config. It also wires the three buttons to listener objects, each given this dialog and a
 * numeric type, and shows the unlimit button only when config allows it.
 */
package app.chat

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads3.AdGate
import app.ads3.ConfigValues
import app.iap.ViewClickListener
import app.util2.Analytics
import app.util2.Analytics.gone
import app.util2.Analytics.show
import click.DispatchClickListener
import click.PopupClickListener
import android.content.Context
import base.BaseDialog
import com.welmetra.talking.R
import databinding.ChatPopupBinding

class ChatPopupView(context: Context) : BaseDialog<ChatPopupBinding>(context) {

    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null

    override fun inflateBinding(): ChatPopupBinding {
        val view = layoutInflater.inflate(R.layout.chat_popup, null, false)
        // missingId is updated before each lookup, so on failure it holds the first ID not found.
        // For example, if btn_unlimit exists but btn_secondary does not, the exception names
        // btn_secondary.
        var missingId = R.id.btn_unlimit
        val btnUnlimit = ViewBindings.findChildViewById<Button>(view, R.id.btn_unlimit)
        if (btnUnlimit != null) {
            missingId = R.id.btn_secondary
            val btnSecondary = ViewBindings.findChildViewById<Button>(view, R.id.btn_secondary)
            if (btnSecondary != null) {
                missingId = R.id.iv_primary
                val btnPrimary = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_primary)
                if (btnPrimary != null) {
                    missingId = R.id.iv_icon
                    // iv_icon and tv_title must exist, but they are only checked and are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) != null) {
                        missingId = R.id.tv_interval
                        val intervalText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_interval)
                        if (intervalText != null) {
                            missingId = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                return ChatPopupBinding(view as ConstraintLayout, btnUnlimit, btnSecondary, btnPrimary, intervalText)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setListeners() {
        Analytics.logScreen("ChatRVPopupView")
        // The number comes from "session_interval" in the config object, which defaults to 1 when
        // the key is absent. If reading the config throws, the trace is printed and 1 is used, so
        // the text is always filled.
        vb.intervalText.text =
            context.getString(R.string.rate_limit_popup_desc, (try {
                ConfigValues.getConfigObject().optInt("session_interval", 1)
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }).toString())
        vb.btnPrimary.setOnClickListener(DispatchClickListener(this,8))
        vb.btnSecondary.setOnClickListener(ViewClickListener(this,5))

        vb.btnUnlimit.setOnClickListener(PopupClickListener(this,7))

        // A missing "iap" flag counts as false, so the button is shown only when iap is true and
        // ads are not disabled.
        if(!ConfigValues.getBoolean("iap",false) || AdGate.isAdsDisabled())
           vb.btnUnlimit.gone()
        else
            vb.btnUnlimit.show()

    }

    companion object{
        const val DEFAULT_TYPE=0
    }

}
