package app.load

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener reduced to success and failure. It never consumes the event, so Glide
 * still shows the result in its target.
 */
interface LoadListener<T> : RequestListener<T> {
    fun onSuccess(result: T?)
    fun onFailure()

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onFailure()
        return false
    }

    override fun onResourceReady(resource: T?, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onSuccess(resource)
        return false
    }
}
