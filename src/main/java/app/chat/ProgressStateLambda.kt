package app.chat

import com.welmetra.talking.ui.session.SessionActivity

class ProgressStateLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val it = value as Boolean
    // Progress uses the same handling as loading: the flag goes to handleRewardResult.
    SessionActivity.handleRewardResult(activity,it)
}
}
