package chat

import android.view.View
import com.welmetra.talking.ui.session.SessionActivity

/** Kind 1 (settings' feedback row) opens a chat. */
class ChatClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            v.context.startActivity(SessionActivity.createIntent(v.context))
        }
    }
}
