/*
 * Counts each value set so that wrapped observers can skip values that were already there when
 * they subscribed. observe wraps every observer in a VersionedObserver, which compares its
 * snapshot of the counter with the live counter.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class VersionedLiveData<A> : MutableLiveData<A>() {

    /**
     * Stays at -1 until the first setValue, which makes it 0.
     */
    var version=-1


    override fun setValue(value: A) {
        // Bumped before super.setValue so observers notified during that call already see the new
        // version.
        version += 1
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in A>) {
        super.observe(owner, VersionedObserver(observer, this))

    }

    // Only forwards values set after this observer subscribed.
    class VersionedObserver<A,T>(val observer: Observer<in T>, val liveData: VersionedLiveData<A>) : Observer<T> {
        var lastVersion=liveData.version
        override fun onChanged(t: T ) {
          // Example: a subscription made at version 3 gets the replayed current value, but 3 < 3
          // fails, so the value is dropped; the next set makes version 4 and passes. A
          // subscription made before any set keeps -1 and passes on its first change.
          if(lastVersion<liveData.version||lastVersion==-1) {
              lastVersion=liveData.version
              observer.onChanged(t)
          }
        }
    }
}
