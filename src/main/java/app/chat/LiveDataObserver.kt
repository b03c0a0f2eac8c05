/*
 * Adapts a plain function into a LiveData Observer by forwarding each value to it.
 */
package app.chat

import androidx.lifecycle.Observer

class LiveDataObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
override fun onChanged(value: Any?) {
    function(value)
}
}
