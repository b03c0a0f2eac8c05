/*
 * Makes the keyboard's search action send the message. Returning false leaves the action
 * unconsumed, so the default editor handling still runs.
 */
package app.chat

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welmetra.talking.ui.session.SessionActivity

class InputEditorActionListener(
    private val activity: SessionActivity
) : TextView.OnEditorActionListener {
override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        activity.sendMessage()
    }
    return false
}
}
