/*
 * A process-wide current value, exposed as a plain static field to Java callers.
 */
package app.alledor

object ScreenState {
    @JvmField
    var current: Int = 0
}
