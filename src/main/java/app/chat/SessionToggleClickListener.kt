/*
 * Type 0 leaves voice mode when it is on and otherwise sends the typed message. Every other type
 * always leaves voice mode.
 */
package app.chat

import android.view.View
import com.welmetra.talking.ui.session.SessionActivity

class SessionToggleClickListener(
    private val activity: SessionActivity,
    private val type: Int
) : View.OnClickListener {
override fun onClick(view: View) {
    when(type) {
        0-> {
            if(activity.sessionViewModel.isVoiceMode) {
                activity.setVoiceInputMode(false)
            } else {
                activity.sendMessage()
            }
        }

        else-> {
            activity.setVoiceInputMode(false)
        }
    }
}
}
