/*
 * Settings screen. inflateBinding checks each required view in turn and builds the binding. init
 * attaches one click listener per row. onResume recomputes whether the subscription row is visible
 * each time the screen returns to the front, so a change in ad or config state made while away
 * takes effect on return.
 */
package com.welmetra.talking.ui.set

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import chat.ChatClickListener
import click.PopupClickListener
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import app.ads3.AdGate
import app.ads3.ConfigValues
import databinding.SettingBinding
import app.click.ClickListener

class SettingActivity : ViewBindingActivity<SettingBinding>() {

    /**
     * id is advanced just before each lookup, so when a lookup fails it still holds that view's
     * id, and the exception below names the first missing view. For example, if tv_popup is
     * absent, id was set to R.id.tv_popup just before, and the message reports that id.
     */
    override fun inflateBinding(): SettingBinding {
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        var id = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (ivBack != null) {
            id = R.id.tv_feedback
            val tvFeedback = ViewBindings.findChildViewById<TextView>(view, R.id.tv_feedback)
            if (tvFeedback != null) {
                id = R.id.tv_popup
                val tvPopup = ViewBindings.findChildViewById<TextView>(view, R.id.tv_popup)
                if (tvPopup != null) {
                    id = R.id.tv_privacy
                    val tvPrivacy = ViewBindings.findChildViewById<TextView>(view, R.id.tv_privacy)
                    if (tvPrivacy != null) {
                        id = R.id.tv_subscription
                        val tvIap = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subscription)
                        if (tvIap != null) {
                            return SettingBinding(view as ConstraintLayout, ivBack, tvFeedback, tvPopup, tvPrivacy, tvIap)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun init() {

        binding.ivBack.setOnClickListener(ClickListener(this, 0))
        binding.tvFeedback.setOnClickListener(ChatClickListener(1))
        binding.tvPopup.setOnClickListener(PopupClickListener(this, 8))
        // Unlike the other rows, the privacy row starts PrivacyActivity directly with an explicit
        // Intent.
        binding.tvPrivacy.setOnClickListener { startActivity(Intent(this, PrivacyActivity::class.java)) }
        binding.tvIap.setOnClickListener(ClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The row is shown only when both conditions hold: AdGate.isAdsDisabled() returns true and
        // the "iap" config flag is true, with false used if the flag is unset. Any other
        // combination sets GONE, so the row takes no layout space.
        if(AdGate.isAdsDisabled() && ConfigValues.getBoolean("iap",false)){
            binding.tvIap.visibility = View.VISIBLE
        }else{
            binding.tvIap.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
