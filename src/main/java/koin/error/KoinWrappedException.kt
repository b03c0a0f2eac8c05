/*
 * Keeps the given exception as the cause, so its stack trace is preserved.
 */
package koin.error

class KoinWrappedException(msg: String, e: Exception) : Exception(msg, e)
