package trackerinit

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the step it guards has run. */
object TrackerInitFlag {
    val started = AtomicBoolean(false)
}
