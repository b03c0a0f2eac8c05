package com.google.protobuf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * The app's LiveData observe helper (filed under a library package name).
 */
object LiveDataHelper {
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        liveData.observe(owner) { block(it) }
    }
}
