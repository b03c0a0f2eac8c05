/*
 * Thrown with a caller-supplied message, and it carries no cause.
 */
package koin.error

class KoinDefinitionException(msg: String) : Exception(msg)
