/*
 * Thrown with a caller-supplied message, and it carries no cause.
 */
package koin.error

class KoinScopeException(msg: String) : Exception(msg)
