/*
 * Load callback that ignores the bitmap and, on both success and failure, hides the optional
 * progress bar and label. It then clears GlideProgressCore's progress entry for the key, so a
 * finished load leaves no stale progress behind.
 */
package app.progress

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.load.LoadListener
import android.graphics.Bitmap
import com.zenrivo.glide.grogress.GlideProgressCore

class ProgressViewHider(
    private val progressBar: ProgressBar?,
    private val progressText: TextView?,
    private val key: String,
    listener: ProgressListener<*>
) : LoadListener<Bitmap> {

    override fun onSuccess(result: Bitmap?) {
        progressBar?.visibility = View.GONE
        progressText?.visibility = View.GONE
        GlideProgressCore.clearProgress(key)
    }

    override fun onFailure() {
        progressBar?.visibility = View.GONE
        progressText?.visibility = View.GONE
        GlideProgressCore.clearProgress(key)
    }
}
