/*
 * Wraps the given ViewModelStoreOwner in a new Koin ViewModelOwner each time it is invoked.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreProvider constructor(val storeOwner: ViewModelStoreOwner) :
    Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(storeOwner)
    }
}
