package app.progress

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.load.LoadListener
import com.zenrivo.glide.grogress.b_2

class ProgressViewHider(
    private val progressBar: ProgressBar?,
    private val progressText: TextView?,
    private val key: String,
    listener: ProgressListener<*>
) : LoadListener<Any?> {

    /**
     * Success and failure run the same steps, so neither progress view stays visible after a load
     * ends.
     */
    override fun onSuccess(result: Any?) {
        progressBar?.visibility = View.GONE
        progressText?.visibility = View.GONE
        b_2.a_2.a(key)
    }

    override fun onFailure() {
        progressBar?.visibility = View.GONE
        progressText?.visibility = View.GONE
        b_2.a_2.a(key)
    }
}
