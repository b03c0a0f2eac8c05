/*
 * Keeps progress listeners and sizes for Glide downloads, keyed per download, in shared static
 * maps. expectProgressUpdate has to run before a load that should report progress. On its first
 * call it replaces Glide's URL loader with an OkHttp client that carries ProgressInterceptor. It
 * then stores the listener and attaches a ProgressLifecycleObserver, which calls clearProgress
 * when the owner is destroyed.
 */
package com.zenrivo.glide.grogress

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.progress.ProgressListener
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.HashMap

class GlideProgressCore {

    companion object {
        val PROGRESS_KEY = "GLIDE_PROGRESS_KEY"
        var isInitialized = false
        /**
         * Both maps use the same download key. clearProgress removes a key from both together, and
         * registering a key again overwrites its earlier listener.
         */
        val progressListeners = HashMap<String, Any>()
        val progressSizes = HashMap<String, Any>()

        fun clearProgress(key: String) {
            progressListeners.remove(key)
            progressSizes.remove(key)
        }

        /**
         * Registers listener for the download under key (sent as the PROGRESS_KEY header) until
         * owner is destroyed. The first call routes Glide's URL loads through OkHttp with
         * ProgressInterceptor.
         */
        fun expectProgressUpdate(
            context: Context, key: String, url: String, listener: ProgressListener<*>, owner: LifecycleOwner
        ): String {
            if (!isInitialized) {
                val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor).build()
                Glide.get(context).registry.replace(
                    GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client)
                )
                isInitialized = true
            }
            progressListeners[key] = listener
            owner.lifecycle.addObserver(ProgressLifecycleObserver(key, owner))
            return key
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

}
