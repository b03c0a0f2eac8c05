/*
 * Forwards LiveData changes to a callback; kind zero drops null values, while any other kind
 * passes every value through.
 */
package app.observe

import androidx.lifecycle.Observer

class ActionObserver<T>(
    private val kind: Int,
    private val action: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        when(kind) {
            K_NonNull -> t?.let { action(t) }

            else -> action(t)
        }
    }

    companion object {
        private const val K_NonNull = 0
    }
}
