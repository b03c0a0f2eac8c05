package app.chat

import com.welmetra.talking.ui.session.SessionActivity

class ResetLoadingLambda(
    private val activity: SessionActivity
) : () -> Unit {
/**
 * Sets isSending on the view model to false whenever it is invoked.
 */
override fun invoke() {
    activity.sessionViewModel.isSending.value = false
}
}
