package sequences

/**
 * Lets a sequence stand where an Iterable is expected, each iterator taken from the sequence.
 */
class SequenceIterable(sequence: Sequence<Any>) : Iterable<Any> {
    val sequence: Sequence<Any>

    init {
        this.sequence = sequence
    }

    override fun iterator(): Iterator<Any> {
        return sequence.iterator()
    }
}
