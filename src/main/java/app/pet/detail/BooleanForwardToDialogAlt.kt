package app.pet.detail

import com.welmetra.talking.ui.pet.detail.BuddyDetailNetworkCallback

/**
 * Same as BooleanForwardToDialog: passes the Boolean straight through.
 */
class BooleanForwardToDialogAlt(private val dialogCallback: BuddyDetailNetworkCallback) : (Boolean) -> Unit {
    override fun invoke(value: Boolean): Unit { dialogCallback.invoke(value) }
}
