package failure

/** Failures the repositories return inside a Result. */
sealed class Failure : Exception() {
    object NetworkConnection : Failure()
}
