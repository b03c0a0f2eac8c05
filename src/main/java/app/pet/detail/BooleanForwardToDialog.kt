package app.pet.detail

import com.welmetra.talking.ui.pet.detail.BuddyDetailNetworkCallback

/**
 * Forwards the Boolean unchanged to the network callback.
 */
class BooleanForwardToDialog(private val dialogCallback: BuddyDetailNetworkCallback) : (Boolean) -> Unit {
    override fun invoke(value: Boolean): Unit { dialogCallback.invoke(value) }
}
