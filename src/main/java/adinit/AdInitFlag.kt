package adinit

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the step it guards has run. */
object AdInitFlag {
    val started = AtomicBoolean(false)
}
