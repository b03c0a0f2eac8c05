/*
 * Floating popup with four action rows, inflated once and shown or hidden by toggle. Showing sets
 * a status text from the overlay's sleep state and starts a ten-second AutoHideTimer, which calls
 * toggle again to hide; hiding cancels that timer. The visible flag is the only state that decides
 * which branch toggle takes.
 */
package app.ui.talking

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.iap.ViewClickListener
import app.overlay.OverlayManager
import app.util2.Analytics
import click.ClickListener
import click.DispatchClickListener
import click.PopupClickListener
import com.welmetra.talking.R
import databinding.TalkingPopupBinding

class TalkingPopupView(context: Context) : FrameLayout(context) {

    private val binding: TalkingPopupBinding
    private var hideTimer: CountDownTimer? = null
    var visible = false
        private set

    init {
        val view = View.inflate(context, R.layout.talking_popup, null)

        // Every view the popup relies on must be present in the inflated layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The logo and title are looked up only to check they exist; they are not kept in the
        // binding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_popup_logo) ?: missing(R.id.iv_popup_logo)
        val home = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_popup_home) ?: missing(R.id.ll_popup_home)
        val sleep = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_popup_sleep) ?: missing(R.id.ll_popup_sleep)
        val chat = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_popup_chat) ?: missing(R.id.ll_popup_chat)
        // The inflated root is cast directly, so the layout's top element must be a LinearLayout.
        val root = view as LinearLayout
        val micro = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_popup_micro) ?: missing(R.id.ll_popup_micro)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_popup_title) ?: missing(R.id.tv_popup_title)
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.tv_popup_text) ?: missing(R.id.tv_popup_text)

        binding = TalkingPopupBinding(root, home, sleep, chat, micro, text)

        addView(root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        micro.setOnClickListener(ClickListener(this, 12))

        home.setOnClickListener(ViewClickListener(this, 7))

        chat.setOnClickListener(DispatchClickListener(this, 12))

        sleep.setOnClickListener(PopupClickListener(this, 11))

        Analytics.hide(this)
    }

    fun toggle() {
        visible = !visible

        if (visible) {
            binding.text.setText(
                if (OverlayManager.isSleeping) R.string.text_popup_running
                else R.string.text_popup_enable
            )

            Analytics.show(this)

            // Cancelling first means reopening restarts the ten seconds instead of leaving an
            // older timer to hide the popup early.
            hideTimer?.cancel()
            hideTimer = AutoHideTimer(this).start()
            return
        }

        Analytics.hide(this)
        hideTimer?.cancel()
    }

    /**
     * Only sets the flag: nothing is shown, hidden or timed, so it just decides what the next
     * toggle does.
     */
    fun setShow(visible: Boolean) {
        this.visible = visible
    }
}
