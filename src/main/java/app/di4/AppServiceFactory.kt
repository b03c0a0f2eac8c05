/*
 * Builds an AppService by casting each stored field to a Provider and asking it for the Context,
 * the data Store and the cache Store, in that order. Both constructors only store objects, so
 * nothing is resolved until get() runs.
 */
package app.di4

import android.content.Context
import app.di.KoinContainer
import app.di.Provider
import app.di.Scope
import app.parameters.ParameterList
import app.store.CacheConfigCompanion
import app.store.Store
import app.store.StoreConfigCompanion
import app.util2.ContextSource

class AppServiceFactory : Factory<AppService> {
    /**
     * The fields are typed Any so either constructor can fill them; get() relies on each holding a
     * Provider of the matching type.
     */
    private val paramStore: Any
    private val dataStoreProvider: Any
    private val cacheStoreProvider: Any?

    constructor(contextSource: ContextSource) {
        this.paramStore = contextSource
        this.dataStoreProvider = StoreConfigCompanion.instance
        this.cacheStoreProvider = CacheConfigCompanion.instance
    }

    // Fills the same fields from a Koin container, its scope and parameters
    constructor(koin: KoinContainer, scope: Scope, params: ParameterList?) {
        this.paramStore = koin
        this.dataStoreProvider = scope
        this.cacheStoreProvider = params
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): AppService {
        val context = (paramStore as Provider<Context>).get()
        val dataStore = (dataStoreProvider as Provider<Store>).get()
        val cacheStore = (cacheStoreProvider as Provider<Store>).get()
        return AppService(context, dataStore, cacheStore)
    }
}
