package app.ad

/**
 * Same no-op as NoOpBooleanCallback. The result is ignored.
 */
internal object NoOpBooleanCallbackAlt : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
