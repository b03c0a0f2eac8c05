/*
 * Writes the observed string into the input field, then switches voice input mode off.
 */
package app.chat

import com.welmetra.talking.ui.session.SessionActivity

class SetInputTextLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val it = value as String
    activity.vb.etInput.setText(it)
    activity.setVoiceInputMode(false)
}
}
