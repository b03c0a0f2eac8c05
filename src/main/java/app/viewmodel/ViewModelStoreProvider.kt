package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import app.storeowner.ViewModelStoreWrapper

class ViewModelStoreProvider constructor(val storeOwner: ViewModelStoreOwner) :
    Function0<ViewModelStoreWrapper> {

    override fun invoke(): ViewModelStoreWrapper {
        return ViewModelStoreWrapper(storeOwner.viewModelStore)
    }
}
