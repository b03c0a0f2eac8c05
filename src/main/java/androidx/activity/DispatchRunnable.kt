package androidx.activity

/** App tasks posted or submitted elsewhere, selected by kind. */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // App start-up: the billing restore task (com.applovin.exoplayer2.a0_2(16)) run on the executor
            2 -> (target as Runnable).run()
            // Chat: once the hidden examples are laid out, the message list shows its last item
            10 -> (target as com.welmetra.talking.ui.session.SessionActivity).let {
                it.vb.rvMessages.scrollToPosition(it.messageAdapter.itemCount - 1)
            }
        }
    }
}
