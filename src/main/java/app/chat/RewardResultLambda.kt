/*
 * Casts the observed value to Boolean and passes it to handleRewardResult with the activity.
 */
package app.chat

import com.welmetra.talking.ui.session.SessionActivity

class RewardResultLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val it = value as Boolean
    SessionActivity.handleRewardResult(activity,it)
}
}
