package sequences

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Each iterator() call creates a new coroutine, so the block reruns from the start for every
 * iteration.
 */
class BlockSequence(block: suspend SuspendingSequenceBuilder<Any?>.() -> Unit) : Sequence<Any?> {
    val block: suspend SuspendingSequenceBuilder<Any?>.() -> Unit

    init {
        this.block = block
    }

    override fun iterator(): Iterator<Any?> {
        // the iterator is both the block's receiver and its completion; it resumes the block on demand
        val iterator = SequenceBuilderIterator<Any?>()
        // The coroutine is created but not started, and no dispatcher interception takes place.
        iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
        return iterator
    }
}
