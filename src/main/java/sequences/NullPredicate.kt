package sequences

/**
 * Predicate that is true only for null, letting FilteringSequence drop nulls.
 */
object NullPredicate : Function1<Any?, Boolean> {
    public override operator fun invoke(value: Any?): Boolean {
        return value == null
    }
}
