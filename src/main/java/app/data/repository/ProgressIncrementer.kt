/*
 * Adds half of each reported value to a shared counter but caps it at 99, so 90 plus 30 gives 99,
 * then forwards the counter.
 */
package app.data.repository

import kotlin.jvm.internal.Ref

class ProgressIncrementer(
    private val progressRef: Ref.IntRef,
    private val onProgress: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        progressRef.element += if (progressRef.element + value / 2 >= 100) {
            99 - progressRef.element
        } else {
            value / 2
        }
        val progress = progressRef.element
        onProgress.invoke(progress)
    }
}
