/*
 * Ties one download key to a lifecycle owner. On ON_DESTROY it drops that key's listener and size
 * from GlideProgressCore, then detaches itself from the owner.
 */
package com.zenrivo.glide.grogress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ProgressLifecycleObserver : LifecycleObserver {
    val key: String
    val owner: LifecycleOwner

    constructor(key: String, owner: LifecycleOwner) {
        this.key = key
        this.owner = owner
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        GlideProgressCore.clearProgress(key)
        owner.lifecycle.removeObserver(this)
    }

}
