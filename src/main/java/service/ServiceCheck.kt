package service

/** Kill switch of the AI foreground service; nothing in the app turns it on. */
object ServiceCheck {
    @JvmStatic
    fun isDisabled(): Boolean = false
}
