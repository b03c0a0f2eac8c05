package logging

/**
 * Declaration order is the severity order that Logger.isEnabled compares; NONE is last.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
