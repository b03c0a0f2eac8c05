package app.di2

import app.di4.AppServiceFactory
import app.definition.Factory

/**
 * An unscoped provider that creates a new instance of objects every time they are requested.
 */
class UnscopedProvider<out T : Any>(factory: Factory<T>) : BaseProvider<T>(factory) {

    /**
     * Delegates to create on every call and keeps no reference to the result.
     */
    override fun get(context: AppServiceFactory): T {
        return create(context)
    }
}
