/*
 * Property delegate that reads and writes one named value through the shared persistence, which
 * must be set before any access.
 */
package app.storage

import android.content.Context
import kotlin.reflect.KProperty

class PersistedValue<T>(private val name: String, private val defaultValue: T) {

    companion object {
        lateinit var persistence: Persistence
        lateinit var appContext: Context
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A null defaultValue throws here.
        return persistence.load(defaultValue!!, name) as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        persistence.save(value, name)
    }
}
