package app.di2

import app.di4.AppServiceFactory
import app.definition.Factory

/**
 * A singleton provider that ensures only one instance of objected is created and used.
 */
class SingleProvider<T : Any>(factory: Factory<T>) : BaseProvider<T>(factory) {

    var instance: T? = null

    override fun create(context: AppServiceFactory): T {
        // Returns the stored instance when one exists instead of building another.
        return instance ?: super.create(context) ?: error("Single instance created couldn't return value")
    }

    override fun get(context: AppServiceFactory): T {
        // The null check and the assignment share one lock, so concurrent first calls store a
        // single instance.
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }
}
