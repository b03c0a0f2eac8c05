/*
 * Shows Glide download progress as a percentage on the result screen.
 */
package app.alledor

import android.graphics.Bitmap
import app.progress.ProgressListener
import app.util2.Analytics.show
import kotlin.jvm.internal.Ref

class ProgressTarget(
    private val fragment: AlleDorFragment, private val progress: Ref.IntRef
) : ProgressListener<Bitmap>() {
    override fun onProgress(
        curBytes: Long, totalBytes: Long, percent: Float
    ) {
        fragment.binding.tvProgress.show()
        // Adds each percent to the count it shares with StateObserver and caps it at 95: starting
        // from 20, callbacks of 50 and then 40 show 70% and then 95%.
        progress.element += percent.toInt()
        if (progress.element > 95) {
            progress.element = 95
        }
        fragment.binding.tvProgress.text = "${progress.element}%"
    }
}
