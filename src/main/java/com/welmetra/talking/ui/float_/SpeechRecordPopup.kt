/*
 * Starts the system speech recognizer as soon as the panel's view is set up, asking for free-form
 * speech in the device's default language. inflateBinding builds the binding and fails fast if the
 * layout lacks any of its four required children. The recognizer result comes back to the host
 * activity's onActivityResult, not to this panel.
 */
package com.welmetra.talking.ui.float_

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBindings
import app.util2.Analytics
import bindings.RecordPopupBinding
import java.util.Locale
import com.welmetra.talking.R

/**
 * Floating panel that starts the system speech recognizer; its layout must contain the four child
 * views checked in inflateBinding.
 */
class SpeechRecordPopup : BaseFloatPanelFragment<RecordPopupBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): RecordPopupBinding {
        // Inflates the layout and reports the first required child view that is missing
        val view = layoutInflater.inflate(R.layout.popup_record, null, false)
        // missingId is advanced before each lookup, so when a lookup fails it already holds that
        // view's ID for the error message.
        var missingId = R.id.iv_cover
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cover) != null) {
            missingId = R.id.rl_record
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_record) != null) {
                missingId = R.id.tv_content
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content) != null) {
                    missingId = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                        // The cast assumes the layout's root is a FrameLayout; any other root type
                        // throws ClassCastException here.
                        return RecordPopupBinding(view as FrameLayout)
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, which makes the failing ID
        // readable in the crash message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(view: View) {
        Analytics.logView("RecordPopupView")
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // Only the language part of the locale is sent, so a locale such as en_GB is passed as
            // "en".
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().language)
            val activity: ComponentActivity? = this.activity
            // If the panel is not attached to an activity, the safe call skips the launch and
            // nothing happens. The result arrives under request code 200.
            activity?.startActivityForResult(intent, 200)
        } catch (e: ActivityNotFoundException) {
            // This is reached when no app on the device handles the recognize-speech intent.
            Toast.makeText(context, "Problem Found\nTry after some time letter", Toast.LENGTH_SHORT).show()
        }
    }
}
