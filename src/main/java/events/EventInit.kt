package events

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the step it guards has run. */
object EventInit {
    val started = AtomicBoolean(false)
}
