/*
 * Boolean callback that ignores its result, for callers that need none.
 */
package app.ad

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
