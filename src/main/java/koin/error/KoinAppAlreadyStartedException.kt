package koin.error

/**
 * Exception when a Koin Application is already started
 */
class KoinAppAlreadyStartedException : Exception("A Koin Application has already been started")
