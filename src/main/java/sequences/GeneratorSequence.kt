/*
 * Sequence whose first item comes from the seed function and each later one from nextFunction
 * applied to the previous item, ending at the first null. Each iterator computes lazily and looks
 * one item ahead.
 */
package sequences

class GeneratorSequence<T : Any>(
    seedFunction: Function0<T?>,
    getNextValue: Function1<T, T?>
) :
    Sequence<T> {
    val seedFunction: Function0<T?>
    val nextFunction: Function1<T, T?>

    init {
        this.seedFunction = seedFunction
        this.nextFunction = getNextValue
    }

    public override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private var nextItem: T? = null
            /**
             * -2 means the seed is not yet taken, -1 means the next item must be derived from the
             * last, 1 means an item is ready, 0 means ended.
             */
            private var state = -2
            private fun computeNext() {
                val nextItem: T?
                if (state == -2) {
                    nextItem = this@GeneratorSequence.seedFunction.invoke()
                } else {
                    // Only reached after a non-null item, e.g. seed 1 with x -> if (x < 3) x + 1
                    // else null yields 1, 2, 3 and then ends.
                    nextItem = this@GeneratorSequence.nextFunction.invoke(this.nextItem!!)
                }
                this.nextItem = nextItem
                state = if (nextItem == null) 0 else 1
            }

            override fun hasNext(): Boolean {
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }

            override fun next(): T {
                if (state < 0) {
                    computeNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = nextItem as T
                // nextItem is kept after next, so the following computeNext can derive from it.
                state = -1
                return result
            }
        }
    }
}
