package app.alledor

import androidx.lifecycle.Observer

/**
 * The value may be null and is passed to the callback as is.
 */
class ObserverCallback<T>(val kind: Int, val callback: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T?) {
        // Every kind forwards the value unchanged.
        when (kind) {
            0 -> callback(t)
            else -> callback(t)
        }
    }
}
