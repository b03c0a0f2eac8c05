/*
 * Filters messages by severity, then hands them to a subclass's write; debugLazy builds the
 * message text only when DEBUG passes.
 */
package logging

abstract class Logger(val level: LogLevel) {


    fun debug(msg: String) = log(msg, LogLevel.DEBUG)


    fun log(msg: String, level: LogLevel) {
        if (isEnabled(level)) write(msg, level)
    }

    /**
     * Compares by declaration order, so a NONE logger accepts only messages logged at NONE.
     */
    fun isEnabled(level: LogLevel) = this.level <= level

    abstract fun write(msg: String, level: LogLevel)


    fun debugLazy(msg: () -> String) {
        if (isEnabled(LogLevel.DEBUG)) log(msg(), LogLevel.DEBUG)
    }
}
