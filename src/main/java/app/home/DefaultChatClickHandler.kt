/*
 * Logs a default-chat click through the fragment, then opens a session with no message.
 */
package app.home

class DefaultChatClickHandler(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.sendAnalyticsEvent(from = HomeFragment.DEFAULT_SOURCE)
        fragment.launchSession("")
    }
}
