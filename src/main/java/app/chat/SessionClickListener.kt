/*
 * Type 0 closes the activity. Every other type switches voice input mode on.
 */
package app.chat

import android.view.View
import com.welmetra.talking.ui.session.SessionActivity

class SessionClickListener(
    private val activity: SessionActivity,
    private val type: Int
) : View.OnClickListener {
override fun onClick(view: View) {
    when(type) {
        0-> {
            activity.finish()
        }

        else-> {
            activity.setVoiceInputMode(true)
        }
    }
}
}
