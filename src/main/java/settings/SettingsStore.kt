/*
 * Reads a stored boolean by key through PersistedValue, cast to Boolean.
 */
package settings

import app.storage.PersistedValue

object SettingsStore {
    fun getBoolean(key: String, default: Boolean): Boolean =
        PersistedValue.persistence.load(default, key) as Boolean
}
