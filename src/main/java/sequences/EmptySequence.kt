/*
 * Sequence with no items; dropping any number from it returns the same object.
 */
package sequences

object EmptySequence : Sequence<Nothing>, DropableSequence<Nothing> {
    public override fun drop(n: Int): Sequence<Nothing> {
        return EmptySequence
    }

    public override fun iterator(): Iterator<Nothing> {
        return h9.n_2.c
    }
}
