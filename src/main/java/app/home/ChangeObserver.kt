/*
 * Observes a value of any type and passes every change to the given block; each kind branch calls
 * the block the same way.
 */
package app.home

import androidx.lifecycle.Observer

/**
 * 通用观察者：声明成 `Observer<Any?>`，收到变化时交给外部 lambda。
 */
class ChangeObserver(
    private val kind: Int,      // 0:Home, 1:Session, else:Permission
    private val block: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> block(value)
            1 -> block(value)
            else -> block(value)
        }
    }
}
