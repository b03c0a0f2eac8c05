/*
 * Sequence that applies the transformer to each source item as next is called, keeping the
 * source's order and length. hasNext only asks the source, so the transformer runs exactly once
 * per next call and never for items not taken.
 */
package sequences

class TransformingSequence<T, R>(sequence: Sequence<T>, transformer: Function1<T, R>) :
    Sequence<R> {
    val sequence: Sequence<T>
    val transformer: Function1<T, R>

    init {
        this.sequence = sequence
        this.transformer = transformer
    }

    override fun iterator(): Iterator<R> {
        return object : Iterator<R> {
            val iterator = sequence.iterator()
            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override fun next(): R {
                return transformer.invoke(iterator.next())
            }
        }
    }
}
