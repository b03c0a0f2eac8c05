/*
 * true shows the input frame and disables the send button, and false hides the frame and enables
 * the button.
 */
package app.chat

import app.util2.Analytics.gone
import app.util2.Analytics.show
import com.welmetra.talking.ui.session.SessionActivity

class InputVisibilityLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val it = value as Boolean
    if (it) {
        activity.vb.flInput.show()
    } else {
        activity.vb.flInput.gone()
    }
    activity.vb.btnSend.isEnabled = !it
}
}
