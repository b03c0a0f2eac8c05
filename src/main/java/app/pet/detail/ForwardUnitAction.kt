/*
 * Adapts ActivityNoOpAction to a Kotlin () -> Unit by forwarding to its invoke.
 */
package app.pet.detail

import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity

class ForwardUnitAction(private val action: BuddyDetailActivity.ActivityNoOpAction) : () -> Unit {
    override fun invoke(): Unit { action.invoke() }
}
