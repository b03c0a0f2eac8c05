/*
 * Sequence helpers: mapNotNull transforms items then drops null results, and toList copies a
 * sequence into a list.
 */
package sequences

public fun <T, R : Any> mapNotNull(source: Sequence<T>, transform: Function1<T, R?>): Sequence<R> {
    val transformed = TransformingSequence<T, R?>(source, transform)
    val predicate: Function1<R?, Boolean> = NullPredicate
    // The cast to Sequence<R> holds because filtering with NullPredicate never yields null.
    return FilteringSequence<R?>(transformed, predicate) as Sequence<R>
}

public fun <T> toList(source: Sequence<T>): List<T> {
    val list = ArrayList<T>()
    for (item in source) {
        list.add(item)
    }
    return list.toList()
}
