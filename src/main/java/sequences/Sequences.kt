/*
 * generateSequence returns an empty sequence for a null seed, otherwise a GeneratorSequence
 * starting at the seed.
 */
package sequences

object Sequences {
    public fun <T : Any> generateSequence(seed: T?, nextFunction: Function1<T, T?>): Sequence<T> {
        if (seed == null) {
            return emptySequence<T>()
        } else
            return (GeneratorSequence<T>(
                { seed },
                nextFunction
            ))
    }
}
