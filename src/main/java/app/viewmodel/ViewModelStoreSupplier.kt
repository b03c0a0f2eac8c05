package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelStoreWrapper

class ViewModelStoreSupplier constructor(val storeOwner: ViewModelStoreOwner) :
    Function0<ViewModelStoreWrapper> {

    override fun invoke(): ViewModelStoreWrapper {
        return ViewModelStoreWrapper(storeOwner)
    }
}
