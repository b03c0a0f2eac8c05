package reflect

/**
 * Adds function-only modifier flags to KCallable and makes it usable as a Function.
 */
interface KFunction<R : Any?> : KCallable<R>, Function<R> {
    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
    override val isSuspend: Boolean
}
