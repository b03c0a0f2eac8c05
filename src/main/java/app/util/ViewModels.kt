/*
 * Builds a ViewModelProvider for the owner whose factory asks Koin's root scope for the class's
 * definition.
 */
package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/** The owner's view model of that class, made by Koin's definition on first use. */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, clazz: KClass<T>): T {
    // With no qualifier, the unnamed definition for the class is used.
    val parameters = ViewModelParameter(clazz = clazz, qualifier = null, viewModelStoreOwner = owner)
    // GlobalContext.get() throws if Koin has not been started.
    val factory = DefaultViewModelFactory(GlobalContext.get().scopeRegistry.rootScope, parameters)
    return ViewModelProvider(owner, factory).get(clazz.java)
}
