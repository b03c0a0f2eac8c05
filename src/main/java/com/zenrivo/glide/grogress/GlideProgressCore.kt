package com.zenrivo.glide.grogress

import android.os.Handler
import android.os.Looper
import java.util.HashMap

class GlideProgressCore {

    companion object {
        val PROGRESS_KEY = "GLIDE_PROGRESS_KEY"
        var isInitialized = false
        val progressListeners = HashMap<String, Any>()
        val progressSizes = HashMap<String, Any>()

        /**
         * Removes both the listener and the size for a key, so neither entry outlives the other.
         */
        fun clearProgress(key: String) {
            progressListeners.remove(key)
            progressSizes.remove(key)
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

}
