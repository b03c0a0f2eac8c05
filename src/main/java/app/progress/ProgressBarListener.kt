/*
 * Mirrors progress into an optional bar and percent label, truncating the percent to an int, then
 * forwards the same values to an optional next listener. It reports that listener's weight, or 1
 * when there is none.
 */
package app.progress

import android.widget.ProgressBar
import android.widget.TextView

class ProgressBarListener(
    val next: ProgressListener<*>?,
    private val progressBar: ProgressBar?,
    private val progressText: TextView?
) : ProgressListener<Any?>() {

    override fun getWeight(): Float {
        return next?.getWeight() ?: 1F
    }

    override fun onProgress(curBytes: Long, totalBytes: Long, percent: Float) {
        progressBar?.progress = percent.toInt()
        progressText?.text = "${percent.toInt()}%"
        next?.onProgress(curBytes, totalBytes, percent)
    }
}
