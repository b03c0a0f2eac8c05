/*
 * Sequence that keeps only items whose predicate result is false, since sendWhen is fixed at
 * false; mapNotNull pairs it with NullPredicate to drop nulls. Each iterator looks one item ahead
 * and caches it between hasNext and next.
 */
package sequences

class FilteringSequence<T>(
    sequence: Sequence<T>,
    predicate: Function1<T, Boolean>
) : Sequence<T> {
    val predicate: Function1<T, Boolean>
    val sendWhen = false
    val sequence: Sequence<T>

    init {
        this.predicate = predicate
        this.sequence = sequence
    }

    override fun iterator(): Iterator<T> {
        return FilteringIterator()
    }

    inner class FilteringIterator() : Iterator<T> {
        var nextItem: T? = null
        /**
         * -1 means not yet searched, 1 means nextItem holds a kept item, 0 means the source is
         * exhausted.
         */
        var state = -1
        val iterator: Iterator<T> = sequence.iterator()

        fun computeNext() {
            while (iterator.hasNext()) {
                val next = iterator.next()
                // E.g. NullPredicate returns false for 7, which equals sendWhen, so 7 is kept and
                // null is skipped.
                if (predicate.invoke(next) == sendWhen) {
                    this.nextItem = next
                    this.state = 1
                    return
                }
            }
            this.state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state == -1) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val next = nextItem
            // Resetting to -1 makes the next call search again, and clearing nextItem drops the
            // reference to the returned item.
            nextItem = null
            state = -1
            return next as T
        }
    }
}
