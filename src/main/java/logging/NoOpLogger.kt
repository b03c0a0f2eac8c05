/*
 * A Logger at level NONE whose write discards every message.
 */
package logging

class NoOpLogger : Logger(LogLevel.NONE) {
    override fun write(msg: String, level: LogLevel) {

    }
}
