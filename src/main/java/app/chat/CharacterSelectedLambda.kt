/*
 * Applies a non-null selected Character to the message adapter and rebinds every row so avatars
 * use it, while null is ignored.
 */
package app.chat

import com.welmetra.talking.data.entity.Character
import com.welmetra.talking.ui.session.SessionActivity

class CharacterSelectedLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val ch = value as Character?
    if (ch != null) {
        activity.messageAdapter.character = ch
        activity.messageAdapter.notifyDataSetChanged()
    }
}
}
