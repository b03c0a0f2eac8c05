/*
 * Receiver type for BlockSequence's block, with two suspending calls taking a view or an iterator.
 */
package sequences

import android.view.View

abstract class SuspendingSequenceBuilder<T> {
    abstract suspend fun onView(view: View);
    abstract suspend fun yieldAll(iterator: Iterator<T>);
}
