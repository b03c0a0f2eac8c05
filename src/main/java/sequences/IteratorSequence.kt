/*
 * Wraps a single iterator as a sequence; each iterator call returns that same object, so a second
 * pass continues where the first stopped.
 */
package sequences

class IteratorSequence(iterator: Iterator<Any?>) : Sequence<Any?> {
    val iterator: Iterator<Any?>

    init {
        this.iterator = iterator
    }

    public override fun iterator(): Iterator<Any?> {
        return iterator
    }
}
