/*
 * Sequence that skips the first count items of another sequence, lazily on the first hasNext or
 * next of each iterator. Chained drops merge into one wrapper by adding their counts.
 */
package sequences

class DropSequence<T>(
    val sequence: Sequence<T>,
    val count: Int
) : Sequence<T>, DropableSequence<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count."
        }
    }

    /**
     * E.g. drop 2 then drop 3 wraps the source once with 5; if the sum overflows Int and turns
     * negative, this sequence is wrapped instead.
     */
    override fun drop(n: Int): Sequence<T> {
        val count = this.count + n
        return if (count < 0) DropSequence(this, n) else DropSequence(sequence, count)
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            val iterator = sequence.iterator()
            var left = count
            /**
             * Skipping stops when left reaches 0 or the source runs out, so a source shorter than
             * count yields an empty iterator rather than an error.
             */
            override fun hasNext(): Boolean {
                while (true) {
                    if (left <= 0) break
                    if (!iterator.hasNext()) break
                    iterator.next()
                    left--
                }
                return iterator.hasNext()
            }

            override fun next(): T {
                while (true) {
                    if (left <= 0) break
                    if (!iterator.hasNext()) break
                    iterator.next()
                    left--
                }
                // After the skip, an exhausted source makes this call fail the same way the
                // source's next does.
                return iterator.next()
            }
        }
    }
}
