/*
 * Pushes an updated message list into the chat. When the list is non-empty, it hides the example
 * views and scrolls to the last message.
 */
package app.chat

import app.util2.Analytics.gone
import com.welmetra.talking.data.entity.Message
import com.welmetra.talking.ui.session.SessionActivity

class ExamplesUpdateLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val list = value as List<Message>
    // The list is copied into a new mutable list before it replaces the adapter data.
    activity.messageAdapter.setNewInstance(list.toMutableList())
    if (list.isNotEmpty()) {
        activity.vb.ivExample.gone()
        activity.vb.tvExample.gone()
        activity.vb.rvExamples.gone()
        activity.vb.examplesContainer.post(androidx.activity.DispatchRunnable(activity,10))
        // The isNotEmpty check keeps the index at least 0. For example, 3 messages scroll to
        // position 2.
        activity.vb.rvMessages.smoothScrollToPosition(list.size - 1)
    }
    activity.updateRewardMessage()
}
}
